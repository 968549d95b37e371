/*
 * Shows the bitmap from the activity-scoped ImageSelectedViewModel as a preview, with a native ad,
 * and saves the image layout when the user asks. Purchased users save straight away. Everyone else
 * gets a premium dialog that either opens PremiumActivity or saves after an interstitial. Saving
 * swaps the save button for a progress bar and passes imageLayout to Utils.saveLayoutAsImage. On
 * success it navigates to shareImageFragment with the returned path; on failure it pops back to
 * homeFragment. The binding is created in onCreateView, and onStart, the click handlers and the ad
 * callbacks all depend on it already existing.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrEveryTimeInterstitial
import com.sydevo.aiartgenerator.databinding.FragmentFinalImageBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.utils.AlertUtils
import com.sydevo.aiartgenerator.utils.Utils
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showNativeLayout
import com.sydevo.aiartgenerator.utils.showToast
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FinalImageFragment : Hilt_FinalImageFragment() {

    /**
     * Assigned in onCreateView. Any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFinalImageBinding
    private val remoteViewModel: RemoteViewModel by viewModels()
    /**
     * activityViewModels gives the instance owned by the host activity, so selectedBitmap is
     * whatever an earlier screen in that activity stored there.
     */
    private val selectedImageViewModel: ImageSelectedViewModel by activityViewModels()
    private lateinit var mContext: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unchecked cast: attaching this fragment to any host other than MainActivity throws
        // ClassCastException.
        mContext = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFinalImageBinding.inflate(layoutInflater, container, false)

        checkIfAdAllowed()
        // setImageBitmap(null) leaves the preview empty, so a missing selection is not reported
        // here.
        binding.ivGeneratedImage.setImageBitmap(selectedImageViewModel.selectedBitmap)

        // Read once when the view is created. The save handlers capture this value, so changing
        // the extension preference while this screen is open has no effect until the view is
        // recreated.
        val imageExtension = ArtPrefs.preferences.imageExtension.toString()

        val appDirectory =
            mContext.filesDir.absolutePath


        binding.toolbar.apply {
            tvToolbarTitle.text = mContext.getString(R.string.image_preview)

            ivBack.setSafeOnClickListener {
                findNavController().popBackStack()
            }

            tvSave.setSafeOnClickListener {
                // isPurchased is read at click time, so a purchase completed after the view was
                // built still skips the dialog.
                if (ArtPrefs.preferences.isPurchased) {
                    saveImage(appDirectory, imageExtension)
                } else {
                    val dialog = AlertUtils.showPremiumDialog(
                        mContext,
                        onSaveWithoutWaterMark = {
                            val intent = Intent(mContext, PremiumActivity::class.java)
                            intent.putExtra("fromWaterMark", true)
                            mContext.startActivity(intent)
                        },
                        onSaveWithWaterMark = {
                            // Non-premium users save the image after an interstitial ad
                            mContext.displayTimeBasedOrEveryTimeInterstitial(remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,remoteViewModel.getRemoteAdSettings()){
                                saveImage(appDirectory, imageExtension)

                            }
                        }
                    )

                    // Dismissing by either button or by cancelling restores the native ad, gated
                    // by the nativePreviewImage remote flag.
                    dialog.setOnDismissListener {
                        activity?.let {
                            it.showNativeLayout(
                                binding.adLayout.root,
                                remoteViewModel.getRemoteAdSettings().nativePreviewImage.isTrue
                            )
                        }
                    }

                    dialog.show()

                    // The ad is hidden only after the dialog is shown, and the dismiss listener
                    // restores it, so the ad is absent exactly while the dialog is open.
                    binding.adLayout.root.beGone()
                }
            }
        }

        return binding.root

    }

    private fun checkIfAdAllowed() {
        activity?.let {
            // When loadOrShowNativeLayout invokes the trailing lambda, showNative loads a fresh ad
            // under the native_preview_image unit.
            it.loadOrShowNativeLayout(
                binding.adLayout.root,
                binding.adLayout.root,
                binding.root.findViewById(R.id.shimmer_container_small),
                remoteViewModel.getRemoteAdSettings().nativePreviewImage.isTrue
            ) {
                showNative()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from PremiumActivity or from an interstitial.
        AdsManager.getInstance().showAdAtResume(activity, remoteViewModel.getRemoteAdSettings())
    }

    override fun onStart() {
        super.onStart()

        // Checked on each start, so a purchase flag set while another screen was on top hides the
        // watermark and ad when this fragment returns.
        if (ArtPrefs.preferences.isPurchased) {
            binding.ivWaterMark.isVisible = false
            binding.adLayout.root.isVisible = false
        }
    }

    private fun saveImage(appDirectory: String, imageExtension: String) {

        // Hiding tvSave blocks a second tap while a save is running. It is not made visible again
        // in this file, because both outcomes leave this screen.
        binding.toolbar.tvSave.visibility = View.GONE
        binding.toolbar.progressBar.visibility = View.VISIBLE

        Utils.saveLayoutAsImage(binding.toolbar.progressBar,
            binding.imageLayout,
            appDirectory,
            imageExtension,
            onSuccess = {
                findNavController().navigate(
                    R.id.shareImageFragment,
                    bundleOf("imagePath" to it)
                )
                mContext.displayTimeBasedOrEveryTimeInterstitial(remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,remoteViewModel.getRemoteAdSettings()){

                }
            },
            onFailure = {
                mContext.showToast("Couldn't save image")
                findNavController().popBackStack(R.id.homeFragment, false)
            })

    }

    private fun showNative() {
        // The container is made visible before loading, so the shimmer placeholder inside it shows
        // while the ad loads.
        binding.adLayout.root.isVisible = true
        NativeAdsManager.loadAndShowNativeAd(
            mContext,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_preview_image),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame
        ) {

        }
    }
}
