package com.sydevo.aiartgenerator.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewRootImpl
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

private val opened = mutableListOf<ActivityController<*>>()

fun <T : AppCompatActivity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

/**
 * Ends every screen [launch] opened. AppCompat recreates each live activity when the night mode
 * changes, so none may outlive its test.
 */
fun closeScreens() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/**
 * Robolectric attaches an activity's window without the window manager's word that the app is
 * visible, so views that wait for a visible window (the Lottie animations) never start. This
 * gives that word, as a device does once the activity is on screen.
 */
fun <T : AppCompatActivity> T.onScreen(): T = apply {
    (window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
    idleFor(0)
}

/** Runs the main looper for [ms] of its clock. */
fun idleFor(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    idleFor(0)
}

/** The activity this one started last, or null; each start is read once. */
fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

/**
 * Answers the run-time permission request just made, as the system's dialog does: with [grant],
 * grants all that was asked, or only [only] when given.
 */
fun Activity.answerPermissions(grant: Boolean, only: String? = null) {
    val asked = shadowOf(this).lastRequestedPermission.requestedPermissions
    val granted = asked.filter { grant && (only == null || it == only) }
    shadowOf(application).grantPermissions(*granted.toTypedArray())
    val request = started()!!
    check(request.action == "android.content.pm.action.REQUEST_PERMISSIONS")
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { if (asked[it] in granted) 0 else -1 })
    shadowOf(this).receiveResult(request, Activity.RESULT_OK, answer)
    idleFor(0)
}
