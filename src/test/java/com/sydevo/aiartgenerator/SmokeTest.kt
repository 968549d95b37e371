package com.sydevo.aiartgenerator

import com.sydevo.aiartgenerator.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun splashStarts() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        println("root: " + controller.get().window.decorView)
    }
}
