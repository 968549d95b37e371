package com.sydevo.aiartgenerator.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.utils.dismissLoadingAdmobAdDialog
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.showLoadingAdmobAdDialog
import com.sydevo.aiartgenerator.utils.showLog
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

/**
 * The interstitial of the splash screen: preloaded while the splash runs, shown once on Get
 * Started.
 */
class SplashInterstitialAds {

    private var splashInterstitial: InterstitialAd? = null

    companion object {
        val instance: SplashInterstitialAds by lazy { SplashInterstitialAds() }
    }

    fun loadSplashInterstitialAd(activity: Activity) {
        if (!activity.isNetworkConnected() || ArtPrefs.preferences.isPurchased) {
            return
        }
        InterstitialAd.load(activity,
            activity.getString(R.string.splash_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    splashInterstitial = interstitialAd
                    showLog("interAD**", "Splash= onAdLoaded")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    showLog("interAD**", "Splash= onAdFailedToLoad: ${adError.message}")
                }
            })
    }

    /**
     * With no ad loaded the action runs at once; otherwise it runs when the ad closes or fails.
     */
    fun showInterstitialAd(activity: Activity, onAction: () -> Unit) {
        val ad = splashInterstitial
        if (ad == null || ArtPrefs.preferences.isPurchased) {
            showLog("interAD**", "Splash= No ad to show")
            onAction.invoke()
            return
        }
        // The ad is used once; the splash does not come back in this run.
        splashInterstitial = null
        ad.fullScreenContentCallback = splashAdCallback(onAction)
        showLoadingAdmobAdDialog(activity)
        ad.show(activity)
    }
}

/**
 * The splash ads' full-screen callback: the loading dialog closes once the ad shows, and the action
 * runs when the ad closes or fails to show.
 */
internal fun splashAdCallback(onAction: () -> Unit) = object : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        OpenApp.interstitialShown = true
        dismissLoadingAdmobAdDialog()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        OpenApp.interstitialShown = false
        dismissLoadingAdmobAdDialog()
        onAction.invoke()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        OpenApp.interstitialShown = false
        onAction.invoke()
    }
}
