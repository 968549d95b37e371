/*
 * Robolectric tests of the ad layer under the default remote settings. Screens are opened with the
 * shared launch, idleFor, tap and started helpers, and the parsed settings are read from
 * RemoteViewModel. The tests then drive the ad managers' load and show calls and count how often
 * each hands control back through its callback. A Gson round trip checks that missing keys keep
 * their defaults. The interstitial checks switch the purchase flag in ArtPrefs and the shadow
 * network state, then read which path AdsManager.whichAd records.
 */
package com.sydevo.aiartgenerator.start

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.ads.OpenAppSplash
import com.sydevo.aiartgenerator.ads.SplashInterstitialAds
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrEvenInterstitial
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrEveryTimeInterstitial
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrOddInterstitial
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteAdDetails
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteAdSettings
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.IntroActivity
import com.sydevo.aiartgenerator.ui.activities.PermissionActivity
import com.sydevo.aiartgenerator.ui.activities.SettingsActivity
import com.sydevo.aiartgenerator.ui.activities.SplashActivity
import com.sydevo.aiartgenerator.utils.Utils
import com.sydevo.aiartgenerator.utils.admobLoadingDialog
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RemoteAdsTest {

    /**
     * ShadowDialog keeps every dialog that was ever shown, so this filters for those still
     * showing; a dialog shown and then dismissed still passes.
     */
    private fun noDialogShowing() = ShadowDialog.getShownDialogs().none { it.isShowing }

    @After
    fun close() {
        // Destroys every screen launch opened, so no activity from one test is still alive in the
        // next.
        closeScreens()
    }

    /**
     * Remote ad settings: the defaults are fetched and parsed with every ad off; then no screen waits on an
     * ad, and every ad path, asked anyway, hands control back once (no ad fills here).
     */
    @Test
    fun adSettingsGateEveryPlacement() {
        val splash = launch(SplashActivity::class.java)
        // ViewModelProvider(splash) reads the splash screen's own ViewModelStore rather than a new
        // one.
        val remote = ViewModelProvider(splash)[RemoteViewModel::class.java]
        // Runs the queued main-looper tasks without moving the clock, so posted results arrive
        // before they are read.
        idleFor(0)
        // Both the observed value and the getter must equal a freshly built default
        // RemoteAdSettings.
        assertEquals(RemoteAdSettings(), remote.remoteConfig.value)
        assertEquals(RemoteAdSettings(), remote.getRemoteAdSettings())
        // With the defaults both splash ad flags are false, which is why the splash does not wait
        // on an ad.
        assertFalse(remote.getRemoteAdSettings().splashInterstitial.isTrue || remote.getRemoteAdSettings().appOpenSplash.isTrue)
        assertEquals("#2d9ea6", Utils.nativeAdColor)

        // 8500 ms takes the clock past the splash's timed steps, so Get Started can be tapped.
        idleFor(8500)
        // The consent that the form flow found stays stored.
        assertEquals(ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED,
            UserMessagingPlatform.getConsentInformation(splash).privacyOptionsRequirementStatus)
        splash.tap(R.id.tv_get_started)
        // started() consumes the recorded start, so each intent is checked only once.
        assertEquals(IntroActivity::class.java.name, splash.started()?.component?.className)
        assertTrue(noDialogShowing())
        for (screen in listOf(launch(IntroActivity::class.java), launch(SettingsActivity::class.java))) {
            assertEquals(View.GONE, screen.findViewById<View>(R.id.ad_layout).visibility)
        }

        val settings = RemoteAdSettings()
        var handedBack = 0
        // The trailing Unit types the lambda as () -> Unit; without it the lambda would return the
        // Int from handedBack++.
        val back = { handedBack++; Unit }
        SplashInterstitialAds.instance.loadSplashInterstitialAd(splash)
        OpenAppSplash.instance.loadSplashOpenAd(splash)
        AdsManager.getInstance().loadInterstitialAd(splash, settings)
        // The loads are issued first, and this idle lets their callbacks run before any show is
        // asked for.
        idleFor(0)
        SplashInterstitialAds.instance.showInterstitialAd(splash, back)
        OpenAppSplash.instance.showOpenAd(splash, back)
        AdsManager.getInstance().showInterstitialWithLoading(splash, settings, back)
        AdsManager.getInstance().loadRewardInterstitialAd(splash, settings, back)
        AdsManager.getInstance().loadOnDemandScreenInterstitial(splash, splash, settings, back)
        val frame = FrameLayout(splash)
        val shimmer = ShimmerFrameLayout(splash)
        NativeAdsManager.loadAndShowNativeAd(
            splash, shimmer, splash.getString(R.string.native_settings),
            R.layout.native_small, frame, nativeFailed = back
        )
        // A full second lets any delayed fallback callbacks fire.
        idleFor(1000)
        // There are six calls that each take back: the splash interstitial, the open ad, the
        // interstitial with loading, the reward interstitial, the on-demand interstitial and the
        // native nativeFailed. Each fires once, giving 6.
        assertEquals(6, handedBack)
        // Passes whether the dialog was never created (null) or is created but not showing.
        assertTrue(admobLoadingDialog?.isShowing != true)
        assertEquals(0, frame.childCount)
        // A failed native ad leaves the frame empty and hides the shimmer placeholder.
        assertEquals(View.GONE, shimmer.visibility)
    }

    /** Keys missing from the fetched JSON, at either level, keep their defaults. */
    @Test
    fun fetchedSettingsWithMissingKeys() {
        val gson = Gson()
        // An empty JSON object must produce exactly the default settings.
        assertEquals(RemoteAdSettings(), gson.fromJson("{}", RemoteAdSettings::class.java))
        // native_home is an empty object and unknown_key matches no field, so neither should
        // change the result.
        val parsed = gson.fromJson(
            """{"app_open":{"value":true},"ads_timer":{"time":30},"native_home":{},
               "native_ad_color":{"value":true,"color":"#112233"},"unknown_key":{"value":true}}""",
            RemoteAdSettings::class.java
        )
        val expected = RemoteAdSettings(
            appOpen = RemoteAdDetails(isTrue = true),
            adsTime = RemoteAdDetails(time = 30),
            nativeAdColor = RemoteAdDetails(isTrue = true, color = "#112233")
        )
        assertEquals(expected, parsed)
        // appOpen was given only its value, so its time keeps the default of 10.
        assertEquals(10L, parsed.appOpen.time)
    }

    /**
     * The interstitial choice: offline or paid, never; time-based, on every tap; otherwise on odd
     * (or even) taps only. Each call hands control back once.
     */
    @Test
    fun interstitialChoice() {
        val screen = launch(PermissionActivity::class.java)
        val settings = RemoteAdSettings()
        // Resets whichAd to "none", runs one display call with a counting callback and idles 2 s.
        // It then requires exactly one callback and reports whether that call reached the
        // "preLoad" path. The reset means each result reflects only this call.
        fun tried(show: Activity.(() -> Unit) -> Unit): Boolean {
            AdsManager.whichAd = "none"
            var calls = 0
            screen.show { calls++ }
            idleFor(2000)
            assertEquals(1, calls)
            return AdsManager.whichAd == "preLoad"
        }
        fun odd(timed: Boolean, count: Int) = tried { displayTimeBasedOrOddInterstitial(timed, count, settings, it) }
        fun even(timed: Boolean, count: Int) = tried { displayTimeBasedOrEvenInterstitial(timed, count, settings, it) }
        fun every(timed: Boolean) = tried { displayTimeBasedOrEveryTimeInterstitial(timed, settings, it) }

        // Without the timed flag, counts 1 and 3 show and 2 shows nothing; 0 is even, so it also
        // shows nothing.
        assertEquals(listOf(true, false, true, false), listOf(odd(false, 1), odd(false, 2), odd(false, 3), odd(false, 0)))
        // The even rule mirrors it: 2 and 0 show, 1 does not.
        assertEquals(listOf(true, false, true), listOf(even(false, 2), even(false, 1), even(false, 0)))
        // With the timed flag, parity is ignored: odd(true, 2) and even(true, 1) both show. The
        // every-time path shows with either flag.
        assertEquals(listOf(true, true, true, true), listOf(odd(true, 2), even(true, 1), every(true), every(false)))

        // A purchase blocks every path, even a timed one.
        ArtPrefs.preferences.isPurchased = true
        assertEquals(listOf(false, false, false), listOf(odd(false, 1), even(true, 2), every(false)))
        // The purchase is cleared first so that only the missing network blocks the next calls.
        ArtPrefs.preferences.isPurchased = false
        // Setting the active network info to null makes the app see itself as offline.
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(screen.isNetworkConnected())
        assertEquals(listOf(false, false, false), listOf(odd(true, 1), even(false, 2), every(false)))
    }
}
