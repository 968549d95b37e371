/*
 * Loads and shows Google Mobile Ads full-screen ads of three kinds (a preloaded interstitial, an
 * interstitial fetched on demand and a rewarded interstitial) through one shared instance. Load
 * callbacks store each ad in its own field. showInterstitialAdNewWithLoading picks a field by a
 * string key, opens a loading dialog and, after 700 ms, sets admobAdState to "ready";
 * showAdWithLoading then waits 500 ms more and, while AppClass.isActivityRunning, calls
 * showADNowWithLoading, which attaches the full-screen callbacks and shows the ad. The caller's
 * continuation runs when the ad is dismissed or fails to show, or at once when there is no ad, no
 * network or a purchase. whichAd and onActionAfterAd let showAdAtResume redo a show step that was
 * skipped.
 */
package com.sydevo.aiartgenerator.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.core.AppClass
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteAdSettings
import com.sydevo.aiartgenerator.utils.admobLoadingDialog
import com.sydevo.aiartgenerator.utils.afterDelay
import com.sydevo.aiartgenerator.utils.dismissLoadingAdmobAdDialog
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.showLoadingAdmobAdDialog
import com.sydevo.aiartgenerator.utils.showLog
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import java.util.concurrent.TimeUnit

class AdsManager {

    /**
     * Ad for the "preLoad" key and for any key the selection in showInterstitialAdNewWithLoading
     * does not list; it is cleared and loaded again both after it appears and after it fails to
     * show.
     */
    private var mInterstitial: InterstitialAd? = null
    /**
     * Ad for the "onDemand" key, fetched just before it is shown; it is cleared after it appears
     * or fails, and nothing in this class loads it again.
     */
    private var mOnDemandInterstitial: InterstitialAd? = null
    /**
     * Ad for the "rewardAd" key; like the on-demand ad, it is cleared after use and not loaded
     * again here.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Epoch seconds before which showAdAfterTime skips the ad. It starts at 0, so the first call
     * passes. Only the preloaded ad's dismiss and failure callbacks move it forward, to now plus
     * adIntervalFromFirebase.
     */
    private var delayForNextAd: Long = 0
    /**
     * Seconds added to the clock for delayForNextAd; stays 10 until loadInterstitialAd copies
     * remoteAdSettings.adsTime.time.
     */
    private var adIntervalFromFirebase: Long = 10

    // "ready" once the loading dialog has been shown, "alreadyShown" after the ad was triggered
    private var admobAdState = ""
    /**
     * Holds the latest caller's continuation for showAdAtResume; the wrapper clears itself after
     * one run, so it cannot fire twice through this field.
     */
    private var onActionAfterAd: (() -> Unit)? = null


    /**
     * Set only to false in this class, in every full-screen callback.
     */
    var adShown = false

    companion object {
        /**
         * Volatile together with the second null check under the lock in getInstance keeps threads
         * from creating or seeing different instances.
         */
        @Volatile
        private var instance: AdsManager? = null

        /**
         * Key of the ad last requested, read by showAdAtResume; the callbacks reset it to "",
         * which matches no branch in showADNowWithLoading.
         */
        var whichAd = "preLoad"
        fun getInstance(): AdsManager {
            return instance ?: synchronized(this) {
                instance ?: AdsManager().also { instance = it }
            }
        }
    }

    /**
     * Fetches the preloaded interstitial without a network or purchase check; a failed load only
     * logs, so mInterstitial stays null and a later show just runs the continuation.
     */
    fun loadInterstitialAd(context: Context, remoteAdSettings: RemoteAdSettings) {

        adIntervalFromFirebase = remoteAdSettings.adsTime.time
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            context.getString(R.string.main_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitial = interstitialAd
                    showLog("interAD**", "Main_preLoad= onAdLoaded: ")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    showLog("interAD**", "Main_preLoad= onAdFailedToLoad: ${adError.message}")
                }
            })
    }

    fun loadOnDemandScreenInterstitial(
        context: Context,
        activity: Activity,
        remoteAdSettings: RemoteAdSettings,
        onAdClosed: () -> Unit
    ) {
        // Offline or purchased users skip the ad, and onAdClosed runs straight away.
        if (!isNetworkConnected(activity) || ArtPrefs.preferences.isPurchased()) {
            onAdClosed.invoke()
            return
        }
        // Set before loading so the flag is on while the request is pending; a failed load turns
        // it off again.
        OpenApp.interstitialShown = true
        showLoadingAdmobAdDialog(
            activity, R.layout.on_demand_ad_loading_dialog
        )
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context,
            context.getString(R.string.main_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mOnDemandInterstitial = interstitialAd
                    // The dialog opened above should still be showing, in which case the dialog
                    // check in showInterstitialAdNewWithLoading opens no second one.
                    showInterstitialAdNewWithLoading(activity, remoteAdSettings, "onDemand") {
                        onAdClosed.invoke()
                    }
                    showLog("interAD**", "On_Demand= onAdLoaded: ")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    showLog("interAD**", "On_Demand= onAdFailedToLoad : ${adError.message}")
                    OpenApp.interstitialShown = false
                    // As with the reward ad, a failed load closes the dialog and lets the caller go on.
                    dismissLoadingAdmobAdDialog()
                    onAdClosed.invoke()
                }
            })
    }

    /**
     * Gate that lets a show step run at most once per "ready" state. If the activity is not
     * running after 500 ms, the state stays "ready" and showAdAtResume can run the step later;
     * once it has run, the state becomes "alreadyShown" and later calls only log.
     */
    private fun showAdWithLoading(onAction: (() -> Unit)? = null) {
        showLog("AdInterstitial", "showAd")
        showLog("AdInterstitial", "admobAdState ***  $admobAdState")
        showLog("AdInterstitial", "showAd  ${AppClass.isActivityRunning},  $admobAdState ")
        afterDelay(500L) {
            if (AppClass.isActivityRunning) {
                when (admobAdState) {
                    "ready" -> {
                        onAction?.invoke()
                        admobAdState = "alreadyShown"
                    }

                    "alreadyShown" -> showLog("AdInterstitial", "alreadyShown")
                    else -> showLog("AdInterstitial", "else")
                }
            }
        }
    }

    private fun showInterstitialAdNewWithLoading(
        activity: Activity,
        remoteAdSettings: RemoteAdSettings,
        whichAD: String = "preLoad",
        onAction: (() -> Unit)? = null
    ) {
        whichAd = whichAD
        showLog("interAD**", "showInterstitialAdNewWithLoading : $whichAD")

        // Maps the key to its field; "preLoad", "" and any other unlisted key all select
        // mInterstitial.
        val mainInter = when (whichAD) {
            "rewardAd" -> rewardedInterstitialAd
            "onDemand" -> mOnDemandInterstitial
            else -> mInterstitial
        }

        showLog("interAD**", "interAD : $mainInter")

        if (mainInter != null) {
            // Stored only when an ad exists; when none does, the earlier onActionAfterAd is left
            // as it was.
            onActionAfterAd = {
                onAction?.invoke()
                onActionAfterAd = null
            }
            OpenApp.interstitialShown = true
            // Opens a dialog only if none exists or the existing one is hidden, so dialogs do not
            // stack.
            if (admobLoadingDialog != null) {
                val dialog = admobLoadingDialog
                if (dialog != null && !dialog.isShowing) {
                    showLoadingAdmobAdDialog(activity)
                }
            } else {
                showLoadingAdmobAdDialog(activity)
            }
            // With the 500 ms in showAdWithLoading, the ad appears about 1.2 s after the dialog
            // opens.
            afterDelay(700L) {
                admobAdState = "ready"
                showAdWithLoading {
                    showADNowWithLoading(activity, remoteAdSettings, whichAD, onAction)
                }
            }
        } else {
            showLog("interAD**", "mainInter : No ad to show")
            // No ad of that kind: the caller goes on at once, though whichAd has already been set
            // to the key.
            onAction?.invoke()
        }
    }

    /**
     * Attaches the full-screen callbacks before calling show so no event is missed. For a key
     * outside the three branches nothing happens and onAction is not called.
     */
    private fun showADNowWithLoading(
        activity: Activity,
        remoteAdSettings: RemoteAdSettings,
        whichAD: String = "preLoad",
        onAction: (() -> Unit)? = null
    ) {

        showLog("interAD**", "mainInterAD")
        when (whichAD) {
            "preLoad" -> {
                mInterstitial?.let {
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            OpenApp.interstitialShown = true
                            super.onAdShowedFullScreenContent()
                            showLog("interAD**", "preLoadInterAD= : AdShowed")
                            // The loading dialog is closed 200 ms after the ad has appeared, while
                            // the ad covers the screen.
                            afterDelay(200L) {
                                dismissLoadingAdmobAdDialog()
                            }
                            // Only the preloaded ad is fetched again, so the next preLoad show has
                            // a fresh ad.
                            mInterstitial = null
                            loadInterstitialAd(activity, remoteAdSettings)
                            adShown = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            whichAd = ""
                            OpenApp.interstitialShown = false
                            adShown = false
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissLoadingAdmobAdDialog()
                            showLog(
                                "interAD**",
                                "preLoadInterAD=: AdFailedToShow"
                            )
                            mInterstitial = null
                            loadInterstitialAd(activity, remoteAdSettings)
                            // Starts the cooldown; e.g. now 1,000 s with an interval of 10 gives
                            // 1,010, so showAdAfterTime at 1,005 skips the ad.
                            delayForNextAd = TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis()
                            ) + adIntervalFromFirebase

                            onAction?.invoke()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            whichAd = ""
                            dismissLoadingAdmobAdDialog()
                            // onAction runs before interstitialShown is reset, so the continuation
                            // still sees the flag as true.
                            onAction?.invoke()
                            OpenApp.interstitialShown = false
                            adShown = false

                            showLog("interAD**", "preLoadInterAD= : AdDismissed")
                            delayForNextAd = TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis()
                            ) + adIntervalFromFirebase
                        }
                    }
                    it.show(activity)
                } ?: run {
                    onAction?.invoke()
                }
            }

            "onDemand" -> {
                mOnDemandInterstitial?.let {
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            OpenApp.interstitialShown = true
                            super.onAdShowedFullScreenContent()
                            showLog("interAD**", "onDemandInterAD= : AdShowed")
                            afterDelay(200L) {
                                dismissLoadingAdmobAdDialog()
                            }
                            // No reload here; the next on-demand show loads a new ad through
                            // loadOnDemandScreenInterstitial.
                            mOnDemandInterstitial = null
                            adShown = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            whichAd = ""
                            OpenApp.interstitialShown = false
                            adShown = false
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissLoadingAdmobAdDialog()
                            showLog(
                                "interAD**",
                                "onDemandInterAD=: AdFailedToShow"
                            )
                            // The continuation also runs on a failed show, so the caller is not
                            // left waiting behind the dialog.
                            mOnDemandInterstitial = null

                            onAction?.invoke()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            whichAd = ""
                            dismissLoadingAdmobAdDialog()
                            onAction?.invoke()
                            OpenApp.interstitialShown = false
                            adShown = false

                            showLog("interAD**", "onDemandInterAD= : AdDismissed")
                        }
                    }
                    it.show(activity)
                } ?: run {
                    onAction?.invoke()
                }
            }

            "rewardAd" -> {
                rewardedInterstitialAd?.let {
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            OpenApp.interstitialShown = true
                            super.onAdShowedFullScreenContent()
                            showLog("interAD**", "rewardAdInterAD= : AdShowed")

                            afterDelay(200L) {
                                dismissLoadingAdmobAdDialog()
                            }
                            // Cleared after one show; the next reward needs another
                            // loadRewardInterstitialAd call.
                            rewardedInterstitialAd = null
                            adShown = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            whichAd = ""
                            OpenApp.interstitialShown = false
                            adShown = false
                            super.onAdFailedToShowFullScreenContent(adError)
                            dismissLoadingAdmobAdDialog()
                            showLog(
                                "interAD**",
                                "rewardAdInterAD=: AdFailedToShow"
                            )
                            rewardedInterstitialAd = null
                            // A failed show still lets the caller go on, the same as a dismissed
                            // ad.
                            onAction?.invoke()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            whichAd = ""
                            dismissLoadingAdmobAdDialog()
                            onAction?.invoke()
                            OpenApp.interstitialShown = false
                            adShown = false
                            showLog("interAD**", "rewardAdInterAD= : AdDismissed")
                        }
                    }
                    // The caller goes on once, from onAdDismissedFullScreenContent; the reward
                    // callback only logs.
                    it.show(activity) {
                        showLog("interAD**", "showRewardInterstitialAd: ")
                    }
                } ?: run {
                    onAction?.invoke()
                }
            }
        }
    }

    /**
     * Unlike the on-demand path, no dialog opens while loading; showInterstitialAdNewWithLoading
     * opens it once the ad has arrived.
     */
    fun loadRewardInterstitialAd(
        activity: Activity,
        remoteAdSettings: RemoteAdSettings,
        onAdClosed: () -> Unit
    ) {
        // Offline or purchased users skip the reward ad and the caller goes on.
        if (!isNetworkConnected(activity) || ArtPrefs.preferences.isPurchased()) {
            onAdClosed.invoke()
            return
        }
        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(activity,
            activity.getString(R.string.reward_interstitial),
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    showLog("RewardAd", "onAdLoaded: ")
                    super.onAdLoaded(ad)
                    rewardedInterstitialAd = ad
                    showInterstitialAdNewWithLoading(activity, remoteAdSettings, "rewardAd", onAdClosed)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog("RewardAd", "onAdFailedToLoad: ${loadAdError.message}")
                    // A failed load lets the caller go on; rewardedInterstitialAd keeps its
                    // previous value.
                    onAdClosed.invoke()
                    super.onAdFailedToLoad(loadAdError)
                }
            })
    }

    /**
     * Shows the preloaded ad only when the cooldown has passed; e.g. with delayForNextAd 1,010, a
     * call at 1,009 runs onAdClosed right away and a call at 1,010 tries to show.
     */
    fun showAdAfterTime(
        activity: Activity, remoteAdSettings: RemoteAdSettings, onAdClosed: () -> Unit
    ) {
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= delayForNextAd) {
            showInterstitialWithLoading(activity, remoteAdSettings, onAdClosed)
        } else {
            onAdClosed.invoke()
        }
    }

    /**
     * Shows the preloaded ad with no cooldown check; the default key "preLoad" selects
     * mInterstitial.
     */
    fun showInterstitialWithLoading(
        activity: Activity, remoteAdSettings: RemoteAdSettings, onAdClosed: () -> Unit
    ) {
        showLog("interAD**", "Main_preLoad= startShowAd: ")

        showInterstitialAdNewWithLoading(activity, remoteAdSettings, onAction = onAdClosed)
    }

    /**
     * Finishes a show step that the gate in showAdWithLoading skipped because the activity was not
     * running. A null activity does nothing, and if admobAdState is not "ready" the gate only
     * logs.
     */
    fun showAdAtResume(activity: Activity?, remoteAdSettings: RemoteAdSettings) {
        showLog("interAD**", "mainInterAD= : showAdAtResume")

        showLog("interAD**", "whichAd= : $whichAd")


        activity?.let {
            showAdWithLoading {
                // Uses the stored key and the saved continuation instead of the original callback;
                // after a finished ad whichAd is "", so nothing is shown.
                showADNowWithLoading(it, remoteAdSettings, whichAd) {
                    onActionAfterAd?.invoke()
                }
            }
        }
    }
}
