/*
 * Runs the settings screen, where theme, premium, saved images, image settings, sharing, feedback,
 * privacy and rating entries are wired to clicks, with ads mixed in. Remote ad settings from
 * RemoteViewModel decide whether the native ad is shown, and are passed to the interstitial helper
 * and the resume ad. ArtPrefs supplies the stored theme and purchase state. Both image navigation
 * rows share one click counter, so their interstitial decisions follow a single running sequence.
 * setContentView must run before the native ad setup, because that setup looks up views through
 * the attached binding.
 */
package com.sydevo.aiartgenerator.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.shimmer.ShimmerFrameLayout
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrOddInterstitial
import com.sydevo.aiartgenerator.databinding.ActivitySettingsBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.utils.AlertUtils
import com.sydevo.aiartgenerator.utils.Theming
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showNativeLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {
    /**
     * Inflated lazily on first access in onCreate, so every later reference uses the same view
     * tree that setContentView attached.
     */
    private val binding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    private val remoteViewModel: RemoteViewModel by viewModels()

    /**
     * Shared by the saved images and image settings rows and never reset while this activity
     * lives. Tapping saved images and then image settings passes 1 and then 2 to the helper.
     */
    private var adCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must follow setContentView, since checkIfAdAllowed finds the shimmer container through
        // binding.root.
        checkIfAdAllowed()

        // Set before the change listener below is attached, so restoring the switch state writes
        // no preference and applies no night mode.
        binding.modeSwitch.isChecked = ArtPrefs.preferences.theme == "theme_dark"

        binding.toolbar.apply {
            tvToolbarTitle.text = getString(R.string.settings)
            ivBack.setSafeOnClickListener { finish() }
        }

        // Buyers lose the premium row. Its click listener is still attached but cannot be reached
        // while the row is gone.
        if (ArtPrefs.preferences.isPurchased) {
            binding.premiumLayout.visibility = View.GONE
        }

        binding.premiumLayout.setSafeOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        binding.savedImages.setSafeOnClickListener {
            // Incremented before the call, so the first tap passes 1.
            adCounter++
            displayTimeBasedOrOddInterstitial(
                remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,
                adCounter,
                remoteViewModel.getRemoteAdSettings()
            ) {
                // The launch sits in the callback, so it happens only when the helper invokes it,
                // after any ad it decides to show.
                startActivity(
                    Intent(this, SavedImagesActivity::class.java).putExtra("fromSettings", true)
                )
            }

        }

        binding.imageSettings.setSafeOnClickListener {
            adCounter++
            displayTimeBasedOrOddInterstitial(
                remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,
                adCounter,
                remoteViewModel.getRemoteAdSettings()
            ) {
                startActivity(Intent(this, ImageSettingsActivity::class.java))
            }
        }

        binding.tvVersion.text = "2.1"

        binding.modeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ArtPrefs.preferences.theme = "theme_dark"
            } else {
                ArtPrefs.preferences.theme = "theme_light"

            }

            // The preference is written first and the mode applied afterwards. setDefaultNightMode
            // may recreate running AppCompat activities, including this one.
            AppCompatDelegate.setDefaultNightMode(Theming.defaultThemeMode)
        }

        binding.share.setSafeOnClickListener { shareApp() }

        binding.feedback.setSafeOnClickListener { feedback() }

        binding.privacyPolicy.setSafeOnClickListener { privacyPolicy() }

        binding.rateUs.setSafeOnClickListener {
            val dialog = AlertUtils.showRateUsDialog(this) {
                // The store app's market scheme is tried first. If no app handles it,
                // ActivityNotFoundException falls through to the web page for the same package.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }
            // Set before show() so the native ad comes back, as its remote flag allows, however the
            // dialog is dismissed.
            dialog.setOnDismissListener {
                showNativeLayout(binding.adLayout.root, remoteViewModel.getRemoteAdSettings().nativeSettings.isTrue)
            }
            dialog.show()
            // Taken down once the dialog is up. Only the dismiss listener above brings the ad
            // layout back.
            binding.adLayout.root.beGone()
        }
    }

    private fun checkIfAdAllowed() {
        // The ad root is passed as both layout arguments, and showNative is handed over as the
        // action that loads the ad.
        loadOrShowNativeLayout(
            binding.adLayout.root,
            binding.adLayout.root,
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_small),
            remoteViewModel.getRemoteAdSettings().nativeSettings.isTrue
        ) { showNative() }
    }

    private fun showNative() {
        // Made visible before loading starts, so the shimmer placeholder inside it can show while
        // the ad is fetched.
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            this@SettingsActivity,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_settings),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame
        ) {}
    }


    private fun feedback() {
        // The body is left empty, so the mail app opens with only the recipient and the app name
        // subject filled in. A chooser lets the user pick the sending app.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/email"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for ${getString(R.string.app_name)}")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        startActivity(Intent.createChooser(intent, "Send Feedback:"))
    }

    private fun privacyPolicy() {
        // Opens the URL held in the privacy_url string resource with whatever app handles
        // ACTION_VIEW for it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)))
        startActivity(intent)
    }

    private fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // Joins the promo text and the store link with no separator, so the message reads exactly
        // as the resource text ends.
        val body =
            getString(R.string.discover_the_magic_of_creativity_with_think_unleash_your_inner_artist_today) +
                    "https://play.google.com/store/apps/details?id=" + "com.aiart.aiartgenerator.aitext.aitextonphoto"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            """$body""".trimIndent()
        )
        startActivity(Intent.createChooser(sharingIntent, "Choose one"))

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the screens started here.
        AdsManager.getInstance().showAdAtResume(this, remoteViewModel.getRemoteAdSettings())
    }
}
