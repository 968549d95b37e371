/*
 * Lets the user choose which image format is saved (jpeg, png or webp) and may show a native ad.
 * onCreate sets the lazily inflated binding as the content view and starts the ad check. It then
 * links the three radio buttons so that only one stays checked, and restores the saved choice from
 * ArtPrefs. Tapping a row writes the new choice back to ArtPrefs. The webp row only takes effect
 * when isPurchased is set.
 */
package com.sydevo.aiartgenerator.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.databinding.ActivityImageSettingsBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.utils.changeColorOnCheckChanged
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ImageSettingsActivity : Hilt_ImageSettingsActivity() {

    /**
     * The binding is inflated on first access, which is setContentView in onCreate; every later
     * use shares that same view tree.
     */
    private val binding by lazy { ActivityImageSettingsBinding.inflate(layoutInflater) }
    private val remoteViewModel: RemoteViewModel by viewModels()

    private fun checkIfAdAllowed() {
        // The remote nativeImageSettings flag and the trailing lambda are handed to
        // loadOrShowNativeLayout; showNative is reached only through that lambda.
        loadOrShowNativeLayout(
            binding.adLayout.root,
            binding.adLayout.root,
            binding.root.findViewById(R.id.shimmer_container_small),
            remoteViewModel.getRemoteAdSettings().nativeImageSettings.isTrue
        ) {
            showNative()
        }
    }

    private fun showNative() {
        binding.adLayout.root.visibility = View.VISIBLE
        // Makes the ad container visible, then loads the ad unit named by
        // R.string.native_image_settings into nativeAdFrame using the native_splash layout; the
        // completion callback does nothing.
        NativeAdsManager.loadAndShowNativeAd(
            this,
            binding.adLayout.shimmerContainerSplash,
            getString(R.string.native_image_settings),
            R.layout.native_splash,
            binding.adLayout.nativeAdFrame
        ) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        checkIfAdAllowed()

        binding.toolbar.apply {
            tvToolbarTitle.text = getString(R.string.image_settings)
            ivBack.setSafeOnClickListener { finish() }
        }

        binding.apply {
            radioJpg.changeColorOnCheckChanged(R.color.black_and_white)
            radioPng.changeColorOnCheckChanged(R.color.black_and_white)
            radioWebp.changeColorOnCheckChanged(R.color.black_and_white)

            // Buyers already have the premium formats, so the premium badge is hidden for them.
            if (ArtPrefs.preferences.isPurchased) {
                ivPremium.visibility = View.GONE
            }

            // Each listener clears the other two only when its own button becomes checked. Because
            // of this, the programmatic check below also clears the rest, and the resulting
            // unchecks do not start a loop.
            radioJpg.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioPng.isChecked = false
                    radioWebp.isChecked = false
                }
            }
            radioPng.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioJpg.isChecked = false
                    radioWebp.isChecked = false
                }
            }
            radioWebp.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioJpg.isChecked = false
                    radioPng.isChecked = false
                }
            }


            // Any stored value other than "jpeg" or "png" falls to webp. For example, "png" checks
            // radioPng, while "gif" or "webp" checks radioWebp.
            when (ArtPrefs.preferences.imageExtension) {
                "jpeg" -> {
                    radioJpg.isChecked = true
                }

                "png" -> {
                    radioPng.isChecked = true
                }

                else -> {
                    radioWebp.isChecked = true
                }
            }

            // Sets all three buttons directly as well as saving "jpeg", so the UI and the stored
            // preference stay in step.
            layoutJpg.setSafeOnClickListener {
                radioJpg.isChecked = true
                radioPng.isChecked = false
                radioWebp.isChecked = false
                ArtPrefs.preferences.imageExtension = "jpeg"
            }
            layoutPng.setSafeOnClickListener {
                radioJpg.isChecked = false
                radioPng.isChecked = true
                radioWebp.isChecked = false
                ArtPrefs.preferences.imageExtension = "png"
            }

            // WebP output is a premium feature; non-premium users are sent to the purchase screen
            layoutWebp.setSafeOnClickListener {
                // In the else branch nothing is saved, so the previously checked format stays
                // selected.
                if (ArtPrefs.preferences.isPurchased) {
                    radioJpg.isChecked = false
                    radioPng.isChecked = false
                    radioWebp.isChecked = true
                    ArtPrefs.preferences.imageExtension = "webp"
                } else {
                    startActivity(Intent(this@ImageSettingsActivity, PremiumActivity::class.java))
                }
            }
        }
    }
}
