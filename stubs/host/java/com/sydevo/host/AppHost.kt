// Stand-in for the device: runs the app under Robolectric as Android would start it (README: start command).
package com.sydevo.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sydevo.stubs.StubApiServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the stand-in server for the app's HTTP services and points the app's setting at it, opens
 * the manifest's launcher activity through the real application class, lets the main looper run
 * past the timed steps of each screen it reaches, prints the screen's text and saves its picture
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppHost {
    @Test
    fun run() {
        val server = StubApiServer.start(0)
        System.setProperty("aiart.api.base.url", server.baseUrl())
        try {
            val context = RuntimeEnvironment.getApplication()
            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            var screen = 0
            while (intent != null && screen < MAX_SCREENS) {
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RUN_SECONDS))
                show(++screen, activity)
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            server.stop()
        }
    }

    private fun show(number: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== Screen $number: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$number-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val RUN_SECONDS = 30L
    }
}
