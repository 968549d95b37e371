package com.sydevo.aiartgenerator

import android.os.Looper
import com.sydevo.stubs.StubApiServer
import org.robolectric.Shadows.shadowOf

/**
 * The stubs/ server for the three HTTP services, started once and named by the setting that
 * di/Module reads (aiart.api.base.url), before the app first builds its Retrofit clients.
 */
object LocalServices {
    val server: StubApiServer by lazy {
        StubApiServer.start(0).also { System.setProperty("aiart.api.base.url", it.baseUrl()) }
    }
}

/** Runs the main looper until [done] holds, letting background work (IO, the server) go on. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
