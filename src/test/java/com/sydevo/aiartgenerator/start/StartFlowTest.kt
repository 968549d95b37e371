package com.sydevo.aiartgenerator.start

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.sydevo.aiartgenerator.LocalServices
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.core.AppClass
import com.sydevo.aiartgenerator.idleUntil
import com.sydevo.aiartgenerator.ui.activities.IntroActivity
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PermissionActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.activities.SplashActivity
import com.sydevo.aiartgenerator.utils.PermissionUtils
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        LocalServices.server
    }

    private fun text(activity: android.app.Activity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    private fun visible(activity: android.app.Activity, id: Int) =
        activity.findViewById<View>(id).visibility == View.VISIBLE

    @After
    fun close() {
        closeScreens()
    }

    /** Start: the animation's end types the titles, Get Started waits, then routes by launch. */
    @Test
    fun splashAnimatesThenRoutesByLaunch() {
        val splash = launch(SplashActivity::class.java).onScreen()
        assertTrue(AppClass.isActivityRunning)
        idleFor(2500)
        assertEquals(splash.getString(R.string.think), text(splash, R.id.tv_think))
        idleFor(2000)
        assertEquals(splash.getString(R.string.you_think_we_draw), text(splash, R.id.tv_art_generator))
        // Online and unpaid: ads may load, so Get Started waits 8.5 s in all.
        assertFalse(visible(splash, R.id.tv_get_started))
        idleFor(4000)
        assertTrue(visible(splash, R.id.tv_get_started))
        splash.tap(R.id.tv_terms_of_agreement)
        assertEquals(splash.getString(R.string.privacy_url), splash.started()?.dataString)
        splash.tap(R.id.tv_get_started)
        val intro = splash.started()!!
        assertEquals(IntroActivity::class.java.name, intro.component?.className)
        assertTrue(splash.isFinishing)
        // The intro still sees the first launch, so it goes on to the permissions.
        val introScreen = launch(IntroActivity::class.java, intro)
        introScreen.tap(R.id.tv_skip)
        assertEquals(PermissionActivity::class.java.name, introScreen.started()?.component?.className)

        // Later launches: unpaid users reach Premium (marked from splash), paid ones Main.
        for ((paid, next) in listOf(false to PremiumActivity::class.java, true to MainActivity::class.java)) {
            ArtPrefs.preferences.isPurchased = paid
            val again = launch(SplashActivity::class.java)
            idleFor(9000)
            again.tap(R.id.tv_get_started)
            val intent = again.started()!!
            assertEquals(next.name, intent.component?.className)
            assertEquals(!paid, intent.getBooleanExtra("fromSplash", false))
        }
    }

    /** Onboarding: Next walks the pages, the last shows only Done, and the first run goes on to permissions. */
    @Test
    fun introPagesLeadToPermissions() {
        val intro = launch(IntroActivity::class.java)
        val pager = intro.findViewById<ViewPager2>(R.id.viewpager)
        val titles = listOf(R.string.how_to_generate_art, R.string.add_text_on_art, R.string.get_the_final_result)
        assertEquals(intro.getString(titles[0]), text(intro, R.id.tv_title))
        for (page in 1..2) {
            intro.tap(R.id.tvNext)
            idleFor(1000)
            assertEquals(page, pager.currentItem)
            assertEquals(intro.getString(titles[page]), text(intro, R.id.tv_title))
        }
        assertTrue(visible(intro, R.id.tvDone))
        assertFalse(visible(intro, R.id.tvNext) || visible(intro, R.id.tv_skip))
        // The pages also turn by themselves every 5 s, wrapping after the last.
        idleFor(5000)
        assertEquals(0, pager.currentItem)
        intro.tap(R.id.tv_skip)
        assertEquals(PermissionActivity::class.java.name, intro.started()?.component?.className)
        assertFalse(ArtPrefs.preferences.isFirstTime)

        // Once past the first run, Done leads an unpaid user to Premium.
        val again = launch(IntroActivity::class.java)
        again.findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(2, false)
        idleFor(0)
        again.tap(R.id.tvDone)
        assertEquals(PremiumActivity::class.java.name, again.started()?.component?.className)
    }

    /** Permissions: Allow asks at run time and, granted, opens Main; Not now opens Main too. */
    @Test
    fun permissionsAllowOrNotNowReachMain() {
        val screen = launch(PermissionActivity::class.java)
        screen.tap(R.id.tv_allow)
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS),
            request.requestedPermissions
        )
        screen.answerPermissions(grant = true)
        val main = screen.started()!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(screen.isFinishing)
        assertTrue(launch(MainActivity::class.java, main).supportFragmentManager.fragments.isNotEmpty())

        val other = launch(PermissionActivity::class.java)
        other.tap(R.id.tv_not_now)
        assertEquals(MainActivity::class.java.name, other.started()?.component?.className)
        assertTrue(other.isFinishing)
    }

    /**
     * Permission routing at this Android version (35): microphone and notifications asked; all
     * granted skips the request; a denial the system will ask again shows the rationale alert
     * (Allow asks again), one it won't shows the settings alert (Settings opens the app's page).
     */
    @Test
    fun permissionRoutingOnDenial() {
        val asked = PermissionUtils.getAllPermissions()
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS), asked)
        val screen = launch(PermissionActivity::class.java)
        assertEquals(R.drawable.ic_permission_13,
            shadowOf(screen.findViewById<android.widget.ImageView>(R.id.iv_permission).drawable).createdFromResId)
        assertTrue(visible(screen, R.id.tv_notification_permission_description))

        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        screen.tap(R.id.tv_allow)
        screen.answerPermissions(grant = false)
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.allow), rationale.getButton(AlertDialog.BUTTON_POSITIVE).text)
        val first = shadowOf(screen).lastRequestedPermission
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertFalse(rationale.isShowing)
        assertTrue(first !== shadowOf(screen).lastRequestedPermission)

        // The second request is denied for good: the settings alert, whose Settings opens the app's page.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        screen.answerPermissions(grant = false)
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(settings !== rationale)
        assertEquals(screen.getString(R.string.settings), settings.getButton(AlertDialog.BUTTON_POSITIVE).text)
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        val page = screen.started()!!
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
        assertEquals(app.packageName, page.data?.schemeSpecificPart)
        assertFalse(screen.isFinishing)

        // The microphone granted and notifications denied with a rationale: the rationale alert alone.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(asked[1], true)
        val partly = launch(PermissionActivity::class.java)
        partly.tap(R.id.tv_allow)
        val shown = ShadowDialog.getShownDialogs().size
        partly.answerPermissions(grant = true, only = asked[0])
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals(screen.getString(R.string.allow),
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).text)

        // Already granted: Allow goes straight on without asking.
        shadowOf(app).grantPermissions(*asked)
        val granted = launch(PermissionActivity::class.java)
        granted.tap(R.id.tv_allow)
        assertNull(shadowOf(granted).lastRequestedPermission)
        assertEquals(MainActivity::class.java.name, granted.started()?.component?.className)
    }

    /** Premium: the cards recolour, Subscribe asks billing (no store: stays unpaid), close returns as opened. */
    @Test
    fun premiumPlansSubscribeAndClose() {
        val premium = launch(PremiumActivity::class.java, Intent(app, PremiumActivity::class.java).putExtra("fromSplash", true))
        val white = premium.getColor(R.color.white)
        val grey = premium.getColor(R.color.premium_tv_color)
        fun colour(id: Int) = premium.findViewById<TextView>(id).currentTextColor
        assertEquals(white, colour(R.id.tv_week_offer))
        premium.tap(R.id.cl_month_offer)
        assertEquals(white, colour(R.id.tv_month_offer))
        assertEquals(grey, colour(R.id.tv_week_offer))
        assertEquals(grey, colour(R.id.tv_year_offer))
        val subscribe = premium.findViewById<View>(R.id.btn_subscribe)
        idleUntil { subscribe.isEnabled }
        subscribe.performClick()
        idleFor(0)
        assertTrue(ShadowLog.getLogsForTag("IapConnector").any { "sku_monthly" in it.msg })
        assertFalse(ArtPrefs.preferences.isPurchased)
        assertFalse(premium.isFinishing)
        premium.tap(R.id.iv_close)
        assertEquals(MainActivity::class.java.name, premium.started()?.component?.className)
        assertTrue(premium.isFinishing)

        // Opened from elsewhere, back only closes it.
        val other = launch(PremiumActivity::class.java)
        other.onBackPressedDispatcher.onBackPressed()
        assertTrue(other.isFinishing)
        assertNull(other.started())
    }
}
