/*
 * Runs the launch screen: onCreate loads preferences, starts the billing connector that keeps the
 * purchased flag current, sets up the timed reveal of the start button, and, for online users who
 * have not purchased, asks for remote config to preload ads before showing the consent form.
 * Tapping the get-started view may show an ad picked by the remote settings, and that ad's
 * callback then routes to the next screen. The purchased state is read from preferences at each
 * check instead of being kept here, so billing callbacks that arrive later change only the checks
 * made after them.
 */
package com.sydevo.aiartgenerator.ui.activities

import android.animation.Animator
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.OpenApp
import com.sydevo.aiartgenerator.ads.OpenAppSplash
import com.sydevo.aiartgenerator.ads.SplashInterstitialAds
import com.sydevo.aiartgenerator.billing.BillingClientConnectionListener
import com.sydevo.aiartgenerator.billing.DataWrappers
import com.sydevo.aiartgenerator.billing.IapConnector
import com.sydevo.aiartgenerator.billing.SubscriptionServiceListener
import com.sydevo.aiartgenerator.core.AppClass
import com.sydevo.aiartgenerator.databinding.ActivitySplashBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.utils.Utils
import com.sydevo.aiartgenerator.utils.activityBackPress
import com.sydevo.aiartgenerator.utils.afterDelay
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.beVisible
import com.sydevo.aiartgenerator.utils.changeColorOnCheckChanged
import com.sydevo.aiartgenerator.utils.consentFormForEurope
import com.sydevo.aiartgenerator.utils.getColorCompat
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showLog
import com.sydevo.aiartgenerator.utils.typeWrite
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs.Companion.preferences
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Lazy so the layout is inflated only when setContentView first touches it in onCreate, once
     * layoutInflater is available.
     */
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    /**
     * One view model instance serves both the observed config in checkAdsFromFirebase and
     * getRemoteAdSettings in the tap handler.
     */
    private val remoteViewModel: RemoteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come first, because initBilling, initializeViews and checkAdsFromFirebase all read
        // the purchased flag through preferences.
        ArtPrefs.initPreferences(this@SplashActivity)
        initBilling()
        initializeViews()
        checkAdsFromFirebase()
        initializeClickListener()
        showLog("DEBUG MODE", "false")
        consentFormForEurope()
    }

    private fun initBilling() {
        // Subscription product ids that the connector queries.
        val iapKeyPrices: List<String> =
            listOf(
                "sku_weekly",
                "sku_monthly",
                "sku_yearly"
            )

        val iapConnector = IapConnector(
            context = this,
            subscriptionKeys = iapKeyPrices,
            key = "BILLING_PUBLIC_KEY_PLACEHOLDER"
        )
        iapConnector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
            }
        })
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
            }

            // A restored subscription sets the purchased flag to true, and onEmptyPurchasedList
            // sets it back to false, so later ad and routing checks follow whichever callback
            // arrived last.
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                ArtPrefs.apply {
                    preferences.setPurchased(true)
                }
            }

            // A new purchase leaves the stored flag unchanged here.
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
            }

            override fun onEmptyPurchasedList() {
                ArtPrefs.apply {
                    preferences.setPurchased(false)
                }
            }
        })
    }

    private fun checkAdsFromFirebase() {
        // Skipped entirely when purchased or offline, so no ads are preloaded in that case.
        if (!preferences.isPurchased() && isNetworkConnected()) {
            remoteViewModel.getRemoteConfigSplash(this)
            // Each emission checks connectivity and purchase state again, since either can change
            // before the config arrives. Every enabled flag loads its own ad, so several ad types
            // can be preloading at once.
            remoteViewModel.remoteConfig.observe(this) {
                showLog("remoteJson**", "Remote-Setting: $it")
                // Applied on every emission, whatever the ad flags say.
                Utils.setNativeAdColor(it.nativeAdColor.color)
                if (it.appOpen.isTrue() && isNetworkConnected() && !preferences.isPurchased()) {
                    OpenApp(application as AppClass)
                }
                if (it.mainInterstitial.isTrue() && isNetworkConnected() && !preferences.isPurchased()
                ) {
                    AdsManager.getInstance().loadInterstitialAd(this, it)
                }
                if (it.splashInterstitial.isTrue() && isNetworkConnected() && !preferences.isPurchased()
                ) {
                    SplashInterstitialAds.instance.loadSplashInterstitialAd(this)
                }
                if (it.appOpenSplash.isTrue() && isNetworkConnected() && !preferences.isPurchased()
                ) {
                    OpenAppSplash.instance.loadSplashOpenAd(this)
                }
            }
        }
    }

    private fun initializeViews() {
        // Purchased users lose the ad notice straight away instead of after the delay.
        if (preferences.isPurchased()) {
            binding.tvMayContainAds.beGone()
        }
        // Online users who have not purchased wait 8500 ms, which leaves room for the remote
        // config and preloads. Everyone else waits 2000 ms. Both branches end the same way: start
        // button shown, progress bar and ad notice hidden.
        if (isNetworkConnected() && !preferences.isPurchased()) {
            afterDelay(8500) {
                binding.tvGetStarted.beVisible()
                binding.tvMayContainAds.beGone()
                binding.progressBar.beGone()
            }
        } else {
            afterDelay(2000) {
                binding.tvGetStarted.beVisible()
                binding.progressBar.beGone()
                binding.tvMayContainAds.beGone()
            }
        }
        binding.checkBox.changeColorOnCheckChanged(R.color.blue)
        binding.progressBar.progressTintList =
            ColorStateList.valueOf(getColorCompat(R.color.blue))

        binding.tvTermsOfAgreement.setSafeOnClickListener {
            privacyPolicy()
        }

        // When the splash animation ends, the icon and first line appear and the first line types
        // out. The second line is started from that typeWrite callback, so the two lines are
        // chained rather than typed together.
        val animationListener: Animator.AnimatorListener =
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    binding.ivAppIcon.visibility = View.VISIBLE
                    binding.tvThink.visibility = View.VISIBLE
                    binding.tvThink.typeWrite(this@SplashActivity, getString(R.string.think)) {
                        binding.tvArtGenerator.visibility = View.VISIBLE
                        binding.tvArtGenerator.typeWrite(
                            this@SplashActivity,
                            getString(R.string.you_think_we_draw)
                        )
                    }
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            }
        binding.viewSplash.addAnimatorListener(animationListener)

        // Opens the intro directly, with no ad and without finishing this screen.
        binding.tvStarted.setSafeOnClickListener {
            startActivity(Intent(this, IntroActivity::class.java))
        }

        // Back closes every activity in the task and then ends the process with status 0.
        activityBackPress(onBackPressedDispatcher) {
            finishAffinity()
            exitProcess(0)
        }
    }

    private fun initializeClickListener() {

        // Registers the same exit-on-back behavior as initializeViews does.
        activityBackPress(onBackPressedDispatcher) {
            finishAffinity()
            exitProcess(0)
        }

        binding.tvGetStarted.setSafeOnClickListener {
            // The splash interstitial takes priority over the splash open ad. For example, with
            // both flags true, only the interstitial path runs. In either ad path, navigation runs
            // from the ad's callback, and with neither flag it runs at once.
            if (remoteViewModel.getRemoteAdSettings().splashInterstitial.isTrue) {
                SplashInterstitialAds.instance.showInterstitialAd(this) {
                    navigateToNextActivity()
                }
            } else {
                if (remoteViewModel.getRemoteAdSettings().appOpenSplash.isTrue) {
                    OpenAppSplash.instance.showOpenAd(this) {
                        navigateToNextActivity()
                    }
                } else {
                    navigateToNextActivity()
                }
            }
        }
    }

    private fun navigateToNextActivity() {
        // The first launch goes to the intro, which clears the flag on its way to permissions. Later
        // launches route by purchase state, and non-purchased users reach the premium screen tagged
        // as coming from splash.
        if (preferences.isFirstTime()) {
            startActivity(Intent(this, IntroActivity::class.java))
        } else {
            if (preferences.isPurchased()) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, PremiumActivity::class.java).putExtra("fromSplash", true))
            }
        }
        // Finishing removes the splash screen from the back stack, so pressing back on the next
        // screen does not return here.
        finish()
    }

    /**
     * Opens the privacy URL in whatever app handles ACTION_VIEW; it is reached from the
     * terms-of-agreement text.
     */
    private fun privacyPolicy() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))
            )
        )
    }
}
