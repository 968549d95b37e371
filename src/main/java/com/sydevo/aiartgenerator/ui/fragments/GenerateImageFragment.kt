package com.sydevo.aiartgenerator.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.databinding.DialogGeneratingImageBinding
import com.sydevo.aiartgenerator.databinding.FragmentGenerateImageBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.adapter.GeneratedImageAdapter
import com.sydevo.aiartgenerator.utils.ApiState
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.beVisible
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showDialogIfNoInternet
import com.sydevo.aiartgenerator.utils.showNativeLayout
import com.sydevo.aiartgenerator.utils.showToast
import com.sydevo.aiartgenerator.utils.toByteArray
import com.sydevo.aiartgenerator.viewmodel.ApiViewModel
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Shows the images generated for the current prompt: the selected one large, and all of them in a
 * row whose last tile asks for one more with the request kept in ApiViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class GenerateImageFragment : Hilt_GenerateImageFragment() {

    private lateinit var binding: FragmentGenerateImageBinding
    private lateinit var mContext: MainActivity
    /**
     * Same nav-graph instance as HomeFragment's, so it holds the request Home built.
     */
    private val apiViewModel: ApiViewModel by hiltNavGraphViewModels(R.id.nav_graph)
    private val selectedImageViewModel: ImageSelectedViewModel by activityViewModels()
    private val remoteViewModel: RemoteViewModel by viewModels()
    private val dialog by lazy { Dialog(mContext) }
    private lateinit var imagesAdapter: GeneratedImageAdapter

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backToHome()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be MainActivity; any other activity fails here with ClassCastException.
        mContext = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenerateImageBinding.inflate(layoutInflater, container, false)
        checkIfAdAllowed()
        setUpImagesAdapter()
        // Coming back from the final or text screens shows the image picked before.
        binding.ivGeneratedImage.setImageBitmap(selectedImageViewModel.selectedBitmap)
        binding.toolbar.apply {
            tvToolbarTitle.text = mContext.getString(R.string.art_result)
            ivBack.setSafeOnClickListener {
                backToHome()
            }
        }
        binding.tvSkip.setSafeOnClickListener {
            findNavController().navigate(R.id.finalImageFragment)
        }
        binding.tvTextOnArt.setSafeOnClickListener {
            findNavController().navigate(R.id.textGenerateFragment)
        }
        // Tied to viewLifecycleOwner, so it is removed with the view and, while it exists, comes
        // before Home's exit callback.
        mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                apiViewModel.imageStateFlow.collect { state ->
                    when (state) {
                        is ApiState.Loading -> showLoading()
                        is ApiState.Success -> {
                            // A body can be read once, so the state is emptied before it is read
                            // and a later collection does not take it again.
                            apiViewModel.imageStateFlow.value = ApiState.Empty
                            handleResponse(state.data as ResponseBody)
                        }

                        is ApiState.Failure -> {
                            apiViewModel.imageStateFlow.value = ApiState.Empty
                            handleError(state.errorMessage.message)
                        }

                        is ApiState.Empty -> {}
                    }
                }
            }
        }
    }

    private fun setUpImagesAdapter() {
        imagesAdapter = GeneratedImageAdapter(selectedImageViewModel.imagesList, { bitmap ->
            selectedImageViewModel.selectedBitmap = bitmap
            binding.ivGeneratedImage.setImageBitmap(bitmap)
        }) {
            generateMore()
        }
        binding.rvImages.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvImages.adapter = imagesAdapter
    }

    /**
     * Free users spend a try as on Home: only within the daily limit, and only once the internet
     * check passes. At the limit the premium screen opens instead.
     */
    private fun generateMore() {
        if (!ArtPrefs.preferences.isPurchased) {
            if (ArtPrefs.preferences.isDailyLimitReached.not()) {
                requestImage {
                    ArtPrefs.preferences.incrementHitCount()
                }
            } else {
                startActivity(Intent(mContext, PremiumActivity::class.java))
            }
        } else {
            requestImage()
        }
    }

    private fun requestImage(incrementListener: (() -> Unit)? = null) {
        mContext.showDialogIfNoInternet {
            incrementListener?.invoke()
            apiViewModel.getImage(mContext.imageApiToken(), apiViewModel.apiArtModel)
        }
    }

    /**
     * The newest image joins this prompt's images and becomes the selected one.
     */
    @SuppressLint("NotifyDataSetChanged")
    private suspend fun handleResponse(responseBody: ResponseBody) {
        val bitmap = withContext(Dispatchers.IO) {
            val bytes = responseBody.byteStream().use { it.toByteArray() }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        if (bitmap == null) {
            // A body that is not an image counts as a failed request.
            handleError(null)
            return
        }
        dialog.dismiss()
        selectedImageViewModel.imagesList.add(bitmap)
        selectedImageViewModel.selectedBitmap = bitmap
        binding.ivGeneratedImage.setImageBitmap(bitmap)
        // Every tile is bound again, since only the last one shows "generate more".
        imagesAdapter.notifyDataSetChanged()
        binding.rvImages.scrollToPosition(selectedImageViewModel.imagesList.size - 1)
    }

    private fun handleError(message: String?) {
        dialog.dismiss()
        mContext.showToast(message ?: mContext.getString(R.string.please_try_again))
        backToHome()
    }

    private fun backToHome() {
        findNavController().popBackStack()
    }

    private fun showLoading() {
        // A collection that starts again while the request runs finds the dialog already up.
        if (dialog.isShowing) return
        val dialogBinding = DialogGeneratingImageBinding.inflate(layoutInflater)
        dialog.apply {
            setContentView(dialogBinding.root)
            setCancelable(false)
            // The screen's native ad is hidden while the dialog shows and is restored on dismiss.
            setOnDismissListener {
                mContext.showNativeLayout(
                    binding.adLayout.root,
                    remoteViewModel.getRemoteAdSettings().nativeImageGeneration.isTrue
                )
            }
            show()
            binding.adLayout.root.beGone()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        mContext.loadOrShowNativeLayout(
            dialogBinding.adLayout.root,
            dialogBinding.adLayout.root,
            dialogBinding.root.findViewById(R.id.shimmer_container_small),
            remoteViewModel.getRemoteAdSettings().nativeDialog.isTrue
        ) {
            dialogBinding.adLayout.root.beVisible()
            NativeAdsManager.loadAndShowNativeAd(
                mContext,
                dialogBinding.adLayout.shimmerContainerSmall,
                getString(R.string.native_dialog),
                R.layout.native_small,
                dialogBinding.adLayout.nativeAdFrame
            ) {}
        }
        // Ends with the view; a title change after the dialog closed is not seen.
        viewLifecycleOwner.lifecycleScope.launch {
            animateGeneratingText(dialogBinding)
        }
    }

    /**
     * Changes the title every 2 s, like the text loader in LoadingTextUpdater.
     */
    private suspend fun animateGeneratingText(dialogBinding: DialogGeneratingImageBinding) {
        dialogBinding.tvTitle.text = mContext.getString(R.string.ai_is_analyzing_prompt)
        delay(2000)
        dialogBinding.tvTitle.text = mContext.getString(R.string.creating_beautiful_artwork)
        delay(2000)
        dialogBinding.tvTitle.text = mContext.getString(R.string.adding_more_details)
    }

    private fun checkIfAdAllowed() {
        mContext.loadOrShowNativeLayout(
            binding.adLayout.root,
            binding.adLayout.root,
            binding.root.findViewById(R.id.shimmer_container_small),
            remoteViewModel.getRemoteAdSettings().nativeImageGeneration.isTrue
        ) {
            showNative()
        }
    }

    private fun showNative() {
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            mContext,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_image_generation),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame
        ) {}
    }

    override fun onResume() {
        super.onResume()
        AdsManager.getInstance().showAdAtResume(activity, remoteViewModel.getRemoteAdSettings())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A dialog left up when the view goes (e.g. the activity is recreated mid-request) would
        // leak its window; the new view shows its own while the state is still Loading.
        if (dialog.isShowing) dialog.dismiss()
    }
}
