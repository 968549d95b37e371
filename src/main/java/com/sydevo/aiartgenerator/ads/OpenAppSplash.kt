package com.sydevo.aiartgenerator.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.showLoadingAdmobAdDialog
import com.sydevo.aiartgenerator.utils.showLog
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

/**
 * The open ad of the splash screen: preloaded while the splash runs, shown once on Get Started.
 */
class OpenAppSplash {

    private var splashOpenAd: AppOpenAd? = null

    companion object {
        val instance: OpenAppSplash by lazy { OpenAppSplash() }
    }

    fun loadSplashOpenAd(activity: Activity) {
        if (!activity.isNetworkConnected() || ArtPrefs.preferences.isPurchased) {
            return
        }
        AppOpenAd.load(activity,
            activity.getString(R.string.app_open_splash),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    splashOpenAd = ad
                    showLog("openAD**", "Splash= onAdLoaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    showLog("openAD**", "Splash= onAdFailedToLoad: ${loadAdError.message}")
                }
            })
    }

    /**
     * With no ad loaded the action runs at once; otherwise it runs when the ad closes or fails.
     */
    fun showOpenAd(activity: Activity, onAction: () -> Unit) {
        val ad = splashOpenAd
        if (ad == null || ArtPrefs.preferences.isPurchased) {
            showLog("openAD**", "Splash= No ad to show")
            onAction.invoke()
            return
        }
        // The ad is used once; the splash does not come back in this run.
        splashOpenAd = null
        ad.fullScreenContentCallback = splashAdCallback(onAction)
        showLoadingAdmobAdDialog(activity)
        ad.show(activity)
    }
}
