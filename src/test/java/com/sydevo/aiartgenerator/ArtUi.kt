package com.sydevo.aiartgenerator

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Screen helpers of ArtJobsTest and ArtRulesTest. */
object ArtUi {
    /** Settles the main looper, moving the clock on (posted work, the 1 s click guard). */
    fun settle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the adapter item at [position] (or the view [id] in it), laying the list out first. */
    fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        item(position).let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
        settle()
    }

    fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 4000, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog() as Dialog

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
