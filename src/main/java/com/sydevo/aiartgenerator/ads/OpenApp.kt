package com.sydevo.aiartgenerator.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.core.AppClass
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.showLog
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

/**
 * Shows an app open ad each time the app comes back to the foreground. Creating it registers it
 * with the application and preloads the first ad; a newer instance replaces the older one.
 */
class OpenApp(private val appClass: AppClass) : Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    // It is created from a running screen, which counts as already started.
    private var startedActivities = if (AppClass.isActivityRunning) 1 else 0

    companion object {
        // True while an interstitial is loading or on screen, so no open ad covers it.
        var interstitialShown = false

        private var current: OpenApp? = null
    }

    init {
        current?.let { appClass.unregisterActivityLifecycleCallbacks(it) }
        current = this
        appClass.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        if (isLoadingAd || appOpenAd != null || !appClass.isNetworkConnected() || ArtPrefs.preferences.isPurchased) {
            return
        }
        isLoadingAd = true
        AppOpenAd.load(appClass,
            appClass.getString(R.string.app_open),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    isLoadingAd = false
                    appOpenAd = ad
                    showLog("openAD**", "onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isLoadingAd = false
                    showLog("openAD**", "onAdFailedToLoad: ${loadAdError.message}")
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (ad == null || isShowingAd || interstitialShown || ArtPrefs.preferences.isPurchased) {
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowingAd = true
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                isShowingAd = false
                appOpenAd = null
                loadAd()
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                isShowingAd = false
                appOpenAd = null
                loadAd()
            }
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the first started screen means a return from the background; moving between
        // screens keeps the count above zero.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = maxOf(0, startedActivities - 1)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
