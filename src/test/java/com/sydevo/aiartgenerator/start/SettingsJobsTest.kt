/*
 * Robolectric tests of the settings screens and the push service. Most steps tap a row and then
 * read either the intent it started or the ArtPrefs value it stored, and a fresh launch checks
 * that the view is restored from that stored value. The share and feedback rows start a chooser,
 * so chosen() unwraps the intent inside it. Dark mode changes the process-wide AppCompatDelegate
 * mode, so close() both destroys the launched screens and resets that mode.
 */
package com.sydevo.aiartgenerator.start

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ui.activities.ImageSettingsActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.activities.SavedImagesActivity
import com.sydevo.aiartgenerator.ui.activities.SettingsActivity
import com.sydevo.aiartgenerator.ui.activities.SplashActivity
import com.sydevo.aiartgenerator.ui.service.NotificationService
import com.sydevo.aiartgenerator.utils.Theming
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads EXTRA_INTENT, where a chooser intent carries its target; either !! fails the test if
     * that target is missing.
     */
    private fun chosen(intent: Intent?): Intent = intent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @After
    fun close() {
        closeScreens()
        // The mode is reset after the screens are destroyed, so no live activity is recreated by
        // the change.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Settings: every row of Settings does its part; dark mode is stored and applied. */
    @Test
    fun settingsRows() {
        val settings = launch(SettingsActivity::class.java)
        settings.tap(R.id.saved_images)
        val saved = settings.started()!!
        assertEquals(SavedImagesActivity::class.java.name, saved.component?.className)
        // The extra tells SavedImagesActivity that it was opened from Settings.
        assertTrue(saved.getBooleanExtra("fromSettings", false))
        settings.tap(R.id.image_settings)
        assertEquals(ImageSettingsActivity::class.java.name, settings.started()?.component?.className)

        settings.tap(R.id.share)
        val share = chosen(settings.started())
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must hold a store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))
        settings.tap(R.id.feedback)
        val mail = chosen(settings.started())
        // The first recipient must be the feedback address resource.
        assertEquals(settings.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        settings.tap(R.id.privacy_policy)
        assertEquals(settings.getString(R.string.privacy_url), settings.started()?.dataString)

        settings.tap(R.id.rate_us)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Rating from the sheet should both dismiss it and open the app's store page.
        sheet.findViewById<View>(R.id.tv_rate).performClick()
        idleFor(0)
        assertFalse(sheet.isShowing)
        // The market URI is built from the app's package name.
        assertEquals("market://details?id=${app.packageName}", settings.started()?.dataString)

        settings.tap(R.id.premium_layout)
        assertEquals(PremiumActivity::class.java.name, settings.started()?.component?.className)

        // Dark mode: stored, applied, and shown again on the next visit.
        val modeSwitch = settings.findViewById<SwitchCompat>(R.id.mode_switch)
        // The switch starts unchecked because no dark theme is stored yet.
        assertFalse(modeSwitch.isChecked)
        // performClick toggles the switch and fires its listener.
        modeSwitch.performClick()
        // One click must update all three: the stored theme, the AppCompat default mode and
        // Theming.defaultThemeMode.
        assertEquals("theme_dark", ArtPrefs.preferences.theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, Theming.defaultThemeMode)
        // The purchase flag is set before the second launch so it can check that the Premium row
        // is hidden.
        ArtPrefs.preferences.isPurchased = true
        val next = launch(SettingsActivity::class.java)
        assertTrue(next.findViewById<SwitchCompat>(R.id.mode_switch).isChecked)
        assertEquals(View.GONE, next.findViewById<View>(R.id.premium_layout).visibility)
    }

    /**
     * Returns every checked format button, so comparing it with a one-item list catches both no
     * selection and more than one.
     */
    private fun checked(activity: ImageSettingsActivity) =
        listOf(R.id.radio_jpg, R.id.radio_png, R.id.radio_webp).filter { activity.findViewById<RadioButton>(it).isChecked }

    /** Image format: png is stored and comes back; webp opens Premium for a free user and changes nothing. */
    @Test
    fun imageFormatStoredAndRestored() {
        val screen = launch(ImageSettingsActivity::class.java)
        // With nothing stored, jpg is the checked default.
        assertEquals(listOf(R.id.radio_jpg), checked(screen))
        screen.tap(R.id.layout_png)
        assertEquals("png", ArtPrefs.preferences.imageExtension)
        val again = launch(ImageSettingsActivity::class.java)
        assertEquals(listOf(R.id.radio_png), checked(again))
        again.tap(R.id.layout_webp)
        assertEquals(PremiumActivity::class.java.name, again.started()?.component?.className)
        // A free user's webp tap leaves the stored png, and the checked button, untouched.
        assertEquals("png", ArtPrefs.preferences.imageExtension)
        assertEquals(listOf(R.id.radio_png), checked(again))
    }

    /** The format choice: each stored value restores its button; premium users may pick webp. */
    @Test
    fun imageFormatChoice() {
        // The stored value for jpg is "jpeg", not "jpg".
        for ((stored, button) in listOf("jpeg" to R.id.radio_jpg, "png" to R.id.radio_png, "webp" to R.id.radio_webp)) {
            ArtPrefs.preferences.imageExtension = stored
            // The stored string is passed as the assertion message, so a failure names the value
            // that broke.
            assertEquals(stored, listOf(button), checked(launch(ImageSettingsActivity::class.java)))
        }
        ArtPrefs.preferences.isPurchased = true
        ArtPrefs.preferences.imageExtension = "jpeg"
        val premium = launch(ImageSettingsActivity::class.java)
        // The premium badge on webp is hidden for a paying user.
        assertEquals(View.GONE, premium.findViewById<View>(R.id.iv_premium).visibility)
        premium.tap(R.id.layout_webp)
        assertEquals("webp", ArtPrefs.preferences.imageExtension)
        assertEquals(listOf(R.id.radio_webp), checked(premium))
        premium.tap(R.id.layout_jpg)
        assertEquals("jpeg", ArtPrefs.preferences.imageExtension)
        assertEquals(listOf(R.id.radio_jpg), checked(premium))
    }

    /** Push messages: a push with a title and a body shows as a notification opening Splash; a new token is logged. */
    @Test
    fun pushMessageAndToken() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The title and body are passed in the extras keys the messaging library reads for a
        // notification payload.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m-1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "New styles")
                .putExtra("gcm.n.body", "Try them today")
        )
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // "android.title" and "android.text" are the Notification extras keys for the title and
        // the text.
        assertEquals("New styles", shown.extras.getString("android.title"))
        assertEquals("Try them today", shown.extras.getString("android.text"))
        assertEquals(NotificationService.NOTIFICATION_CHANNEL_ID, shown.channelId)
        // The shadow's savedIntent is the intent wrapped in the notification's PendingIntent.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component?.className)

        // The NEW_TOKEN action with a token extra hands the token to the service's new-token
        // handler.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42"))
        // The token is only logged, so the shadow log is the one place to check it.
        assertTrue(ShadowLog.getLogs().any { "token-42" in it.msg })
    }
}
