/*
 * Shows the saved images in a three-column grid with a small native ad above it, and opens a
 * preview screen when an image is tapped, after an interstitial check. Each onStart resets the
 * screen to its empty state and asks ImageViewModel for the images. The imagesList observer then
 * hides the empty view, shows or requests the ad, and fills the adapter in reverse order. The
 * isAdLoaded flag links the native ad callback to that observer. The back button and the toolbar
 * back arrow both either finish or open MainActivity, depending on the "fromSettings" extra.
 */
package com.sydevo.aiartgenerator.ui.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrEvenInterstitial
import com.sydevo.aiartgenerator.databinding.ActivitySavedImagesBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.adapter.SavedImagesAdapter
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.viewmodel.ImageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SavedImagesActivity : Hilt_SavedImagesActivity() {

    private val binding by lazy {
        ActivitySavedImagesBinding.inflate(layoutInflater)
    }
    /**
     * Incremented on every image tap and never reset, so it keeps growing across restarts while it
     * is passed to the interstitial helper.
     */
    private var adCounter = 0
    /**
     * Set only by the native ad's success callback.
     */
    private var isAdLoaded = false
    private val remoteViewModel: RemoteViewModel by viewModels()
    private lateinit var savedImagesAdapter: SavedImagesAdapter
        private val imagesViewModel: ImageViewModel by viewModels()

    /**
     * Reads the remote nativeSavedImages switch and hands it, with the container and shimmer, to
     * loadOrShowNativeLayout, which is given showNative as its callback.
     */
    private fun checkIfAdAllowed() {
        val adLayoutRoot = binding.adLayout.root
        val shimmerSmall =
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_small)

        val shouldShowNativeSavedImages =
            remoteViewModel.getRemoteAdSettings().nativeSavedImages.isTrue

        loadOrShowNativeLayout(adLayoutRoot, adLayoutRoot, shimmerSmall, shouldShowNativeSavedImages) {
            showNative()
        }
    }

    private fun showNative(){

            // The container is shown but the ad frame is hidden here; both the frame and the
            // shimmer are passed to loadAndShowNativeAd.
            binding.adLayout.root.visibility  = View.VISIBLE
            binding.adLayout.nativeAdFrame.visibility  = View.GONE

        NativeAdsManager.loadAndShowNativeAd(
            this,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_saved_images),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame,
            {
                // Lets the observer re-show the existing ad after onStart hides it, instead of
                // calling checkIfAdAllowed again.
                isAdLoaded = true
            },
            {

            })


    }
    /**
     * Enabled from creation, so it replaces the default back behaviour; outside the settings path
     * it starts MainActivity without finishing this activity.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            if (intent.getBooleanExtra("fromSettings", false)) {
                finish()

            } else {
                startActivity(Intent(this@SavedImagesActivity, MainActivity::class.java))

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        checkIfAdAllowed()

        // The adapter starts empty; its click lambda receives the tapped image path as it and
        // forwards it to ImagePreviewActivity.
        savedImagesAdapter = SavedImagesAdapter(this, ArrayList()) {
            adCounter++
            displayTimeBasedOrEvenInterstitial(
                remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,
                adCounter,
                remoteViewModel.getRemoteAdSettings()
            ) {
                startActivity(
                    Intent(
                        this,
                        ImagePreviewActivity::class.java
                    ).putExtra("imagePath", it)
                )
            }
        }

        with(binding) {

            toolbar.tvToolbarTitle.text = getString(R.string.saved_art)

            toolbar.ivBack.setSafeOnClickListener {
                if (intent.getBooleanExtra("fromSettings", false)) {
                    finish()
                } else {
                    startActivity(
                        Intent(
                            this@SavedImagesActivity,
                            MainActivity::class.java
                        )
                    )
                }

            }

            rvSavedImages.layoutManager = GridLayoutManager(this@SavedImagesActivity, 3)
            rvSavedImages.adapter = savedImagesAdapter
            imagesViewModel.imagesList.observe(this@SavedImagesActivity) { historyList ->


                if(historyList.isNotEmpty()){
                    noHistory.visibility = View.GONE
                }

                if(isAdLoaded){
                    adLayout.root.visibility = View.VISIBLE
                }else{
                    checkIfAdAllowed()
                }
                // A reversed copy is given to the adapter, so a list [a, b, c] is shown as c, b,
                // a.
                savedImagesAdapter.updateAdapter(historyList.reversed().toMutableList())
            }

            tvDescription.setSafeOnClickListener {
                // CLEAR_TOP brings back an existing MainActivity instance rather than stacking a
                // new one.
                startActivity(Intent(this@SavedImagesActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }


            onBackPressedDispatcher.addCallback(backPressCallBack)

        }

    }

    override fun onResume() {
        super.onResume()
        AdsManager.getInstance().showAdAtResume(this, remoteViewModel.getRemoteAdSettings())

    }

    override fun onStart() {
        super.onStart()

        // The adapter must already exist, which holds because onCreate runs before onStart. The
        // screen is reset on every start, for example on return from the preview, until the
        // observer delivers the refreshed list.
        binding.noHistory.visibility = View.VISIBLE

        binding.adLayout.root.visibility = View.GONE
        savedImagesAdapter.updateAdapter(ArrayList())

        imagesViewModel.getImages()
    }

}
