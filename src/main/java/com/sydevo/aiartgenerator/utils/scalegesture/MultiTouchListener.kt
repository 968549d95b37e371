/*
 * Turns the touches on a view into a one-finger drag, a two-finger pinch or a tap. Every event
 * first goes to a ScaleGestureDetector, which is made on the first event; its ScaleListener
 * rescales the view that event came from. After that, onTouch follows the finger in raw screen
 * coordinates, which do not change when the view itself moves. The fields carry one gesture's
 * state from ACTION_DOWN to ACTION_UP or ACTION_CANCEL, and every event is consumed.
 */
package com.sydevo.aiartgenerator.utils.scalegesture

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import com.sydevo.aiartgenerator.ui.fragments.ImageWithTextFragment
import kotlin.math.hypot

/**
 * Moves the touched view with one finger and scales it with two (pinch), keeping the scale between
 * MIN_SCALE and MAX_SCALE. A tap that neither moved nor pinched is passed to
 * ImageWithTextFragment.onItemTouched.
 */
class MultiTouchListener : View.OnTouchListener {

    private var scaleDetector: ScaleGestureDetector? = null
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var isDragging = false
    private var isTap = false
    /**
     * Set when a finger lifts during a pinch, so the next move takes the remaining finger as its
     * new starting point instead of jumping to it.
     */
    private var needsNewAnchor = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The detector keeps state across events, so it is made once and reused. Its ScaleListener
        // keeps the view of the first event it saw.
        val detector = scaleDetector
            ?: ScaleGestureDetector(view.context, ScaleListener(view)).also { scaleDetector = it }
        // Every event reaches the detector, including the ones handled below, so it can see a
        // second finger start a pinch. isInProgress is read after this call.
        detector.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                isDragging = false
                isTap = true
                needsNewAnchor = false
            }

            // A second finger makes the gesture a pinch, so lifting the fingers will no longer
            // count as a tap.
            MotionEvent.ACTION_POINTER_DOWN -> isTap = false

            MotionEvent.ACTION_POINTER_UP -> needsNewAnchor = true

            MotionEvent.ACTION_MOVE -> {
                // Right after a pinch only the anchor is reset; a delta taken from the last
                // position could span the change from one finger to the other.
                if (needsNewAnchor) {
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    needsNewAnchor = false
                } else if (!detector.isInProgress && event.pointerCount == 1) {
                    // Dragging starts only once the finger is farther than the touch slop from
                    // where it went down. With a 16 px slop, a 10 px wobble is still a tap.
                    val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
                    if (!isDragging &&
                        hypot(event.rawX - downRawX, event.rawY - downRawY) > touchSlop
                    ) {
                        isDragging = true
                        isTap = false
                    }
                    if (isDragging) {
                        view.translationX += event.rawX - lastRawX
                        view.translationY += event.rawY - lastRawY
                    }
                    // The anchor follows the finger even before the drag starts, so the first
                    // translation covers only the motion past the slop, not the whole distance.
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isTap) {
                    ImageWithTextFragment.onItemTouched?.invoke()
                }
                isDragging = false
                isTap = false
            }

            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                isTap = false
            }
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true
    }

    private class ScaleListener(private val view: View) :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the change since the last callback, so it multiplies the current
            // scale. For example, 2.0 × 1.1 gives 2.2, while 4.8 × 1.1 is held at 5.
            val scale = (view.scaleX * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            view.scaleX = scale
            view.scaleY = scale
            return true
        }
    }

    private companion object {
        const val MIN_SCALE = 0.5f
        const val MAX_SCALE = 5f
    }
}
