package com.sydevo.aiartgenerator.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one passed at least [interval] ms earlier, so a double
 * tap doesn't run an action twice.
 */
class SafeClickListener(
    private val interval: Long = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        lastClickTime?.let { if (now - it < interval) return }
        lastClickTime = now
        onSafeClick(v)
    }
}
