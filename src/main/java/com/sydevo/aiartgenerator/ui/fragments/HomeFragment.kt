/*
 * Drives the home screen where the user types or dictates a prompt, picks an aspect ratio, an art
 * style and advanced settings, and then starts image generation. The choices live in fragment
 * fields (selectedDimension, stylePreset, cfgScale, generationSteps, seeds, negativeTextPrompts).
 * The bottom sheets write these fields, and the fragment hands itself, with the prompt text, to
 * generateImageRequest. onAttach must run first because every method reaches the host through
 * mContext. Each bottom sheet hides the native ad while open and restores it on dismiss. The
 * purchase flag from ArtPrefs decides the daily limit, which styles are unlocked and which buttons
 * are shown.
 */
package com.sydevo.aiartgenerator.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrEveryTimeInterstitial
import com.sydevo.aiartgenerator.data.models.ArtModel
import com.sydevo.aiartgenerator.data.models.AspectRatioModel
import com.sydevo.aiartgenerator.data.models.TextPrompts
import com.sydevo.aiartgenerator.databinding.BottomSheetAdvancedSettingsBinding
import com.sydevo.aiartgenerator.databinding.BottomSheetArtStyleBinding
import com.sydevo.aiartgenerator.databinding.BottomSheetPromptHistoryBinding
import com.sydevo.aiartgenerator.databinding.FragmentHomeBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.activities.SettingsActivity
import com.sydevo.aiartgenerator.ui.adapter.ArtPromptHistoryAdapter
import com.sydevo.aiartgenerator.ui.adapter.ArtStyleAdapter
import com.sydevo.aiartgenerator.ui.adapter.AspectRatioAdapter
import com.sydevo.aiartgenerator.utils.AlertUtils
import com.sydevo.aiartgenerator.utils.PermissionUtils
import com.sydevo.aiartgenerator.utils.SpeechRecognizer
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.beVisible
import com.sydevo.aiartgenerator.utils.consentFormForEurope
import com.sydevo.aiartgenerator.utils.getImageWidthAndHeight
import com.sydevo.aiartgenerator.utils.isShowConsentButton
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.replaceSpaceWithHyphen
import com.sydevo.aiartgenerator.utils.setClearEditText
import com.sydevo.aiartgenerator.utils.setImageTint
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showDialogIfNoInternet
import com.sydevo.aiartgenerator.utils.showNativeLayout
import com.sydevo.aiartgenerator.utils.showToast
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.viewmodel.ApiViewModel
import com.sydevo.aiartgenerator.viewmodel.ArtPromptViewModel
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import dagger.hilt.android.AndroidEntryPoint
import it.sephiroth.android.library.numberpicker.NumberPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Naming Fragment::class in the annotation and extending the generated Hilt_HomeFragment is Hilt's
 * long form: the generated base class performs the injection and itself extends Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    lateinit var binding: FragmentHomeBinding
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still true
     * closes the app.
     */
    private var doubleBackToExitPressedOnce = false
    val remoteViewModel: RemoteViewModel by viewModels()
    /**
     * Scoped to the nav_graph back stack entry, so other destinations in that graph share this
     * ApiViewModel instance, unlike remoteViewModel, which lives only as long as this fragment.
     */
    val apiViewModel: ApiViewModel by hiltNavGraphViewModels(R.id.nav_graph)
    /**
     * Assigned in onAttach by casting the context. Reading it before onAttach throws, and a host
     * that is not MainActivity fails the cast.
     */
    lateinit var mContext: MainActivity
    /**
     * Scoped to the activity, so the saved-prompt list is shared with other fragments of
     * MainActivity.
     */
    val artPromptViewModel: ArtPromptViewModel by activityViewModels()
    /**
     * Activity-scoped as well; the clear action empties its bitmap and image list for every screen
     * that shares it.
     */
    private val selectedViewModel: ImageSelectedViewModel by activityViewModels()
    /**
     * Width and height for generation. It starts at the square 1024 by 1024 and is replaced
     * whenever the aspect-ratio adapter reports a pick.
     */
    var selectedDimension: Pair<Int, Int> = Pair(1024, 1024)
    /**
     * null stands for No Style; otherwise it holds the picked art name after
     * replaceSpaceWithHyphen.
     */
    var stylePreset: String? = null
    /**
     * cfgScale, generationSteps and seeds share their defaults 7, 50 and 0 with resetValues and
     * setValuesToDefaultInAdvanced, so a changed default must be changed in all three places.
     */
    var cfgScale = 7
    /**
     * null after a clear or after an Apply with an empty negative field; otherwise it holds that
     * text with weight -1.
     */
    var negativeTextPrompts: TextPrompts? = null
    var generationSteps = 50
    var seeds = 0
    /**
     * Set only by Apply in the advanced sheet. It decides whether dismissing the sheet keeps the
     * edited values or resets them, and whether the negative prompt is refilled on reopening.
     */
    private var isSettingsApplied = false
    private lateinit var speechRecognizer: SpeechRecognizer
    /**
     * Cached purchase flag, refreshed in onCreateView and onStart; artStylesList reads it to
     * unlock the paid styles.
     */
    private var isPurchased = false
    companion object {
        /**
         * Kept in the companion, so it is shared by all instances and outlives this fragment's
         * view; resetValues puts it back to 0.
         */
        var selectedItemPosition = 0
    }

    /**
     * Pulsing scale animation on the mic icon; each startAnimation replaces it and stopAnimation
     * cancels it.
     */
    private var animator: ValueAnimator? = null


    /**
     * Builds the recognizer lazily on first use from mContext, so it must not be called before
     * onAttach. onStop and onDestroyView also call it, which creates a recognizer even when speech
     * was never used.
     */
    private fun getSpeechRecognizer(): SpeechRecognizer {
        if (!this::speechRecognizer.isInitialized) {
            speechRecognizer = SpeechRecognizer(mContext)
        }
        return speechRecognizer
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * needs registration before the fragment is created. A grant starts speech at once. On a
     * denial, a rationale dialog offers another request when the system says a rationale should be
     * shown; otherwise a different alert appears, as happens once the user has chosen not to be
     * asked again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startSpeech()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mContext,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // Choosing to retry in the rationale dialog launches the request again, so
                    // this can repeat until the permission is granted or the user stops.
                    PermissionUtils.showRationalAlert(
                        mContext, mContext.getString(R.string.permission_required)
                    ) {
                        launchPermission()
                    }
                } else {
                    PermissionUtils.showNoRationalAlert(
                        mContext, mContext.getString(R.string.permission_required)
                    )
                }
            }

        }

    private fun launchPermission() {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Restores the generation inputs to their defaults but leaves isSettingsApplied and
     * negativeTextPrompts alone. The prompt is cleared through a 50 ms delayed post on the main
     * looper, so it runs after the current main-thread work, such as the rest of onCreateView, has
     * finished.
     */
    private fun resetValues() {
        selectedDimension = Pair(1024, 1024)
        stylePreset = null
        selectedItemPosition = 0
        cfgScale = 7
        generationSteps = 50
        seeds = 0
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etPromptMessage.setText("")
        }, 50)

    }

    /**
     * Enabled from the start. A first press only arms the flag and shows a toast; a second press
     * within 2000 ms calls finishAffinity, which finishes this activity and those below it in the
     * same task.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (doubleBackToExitPressedOnce) {
                mContext.finishAffinity()
                return
            }
            doubleBackToExitPressedOnce = true
            mContext.showToast("Please click BACK again to exit")
            Handler(Looper.getMainLooper()).postDelayed(
                { doubleBackToExitPressedOnce = false },
                2000
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        // resetValues and checkIfAdAllowed both use binding, so they must come after the inflate.
        resetValues()
        checkIfAdAllowed()
        // The lambda handed to setClearEditText resets all generation inputs, not only the text:
        // advanced settings, negative prompt and the shared selected images.
        setClearEditText {
            resetValues()
            setValuesToDefaultInAdvanced()
            negativeTextPrompts = null
            selectedViewModel.selectedBitmap = null
            selectedViewModel.imagesList.clear()
        }
        // Read before setUpAspectRatioAdapter and before any sheet builds its style list.
        isPurchased = ArtPrefs.getPreferences().isPurchased
        setUpAspectRatioAdapter()
        // Starts loading saved prompts early; the history sheet observes promptList and reloads
        // again when it opens.
        artPromptViewModel.getAllPrompts()
        showConsentForm()

        // Button onClick events
        binding.apply {
            icConsentForm.setSafeOnClickListener {
                activity?.consentFormForEurope()
            }
            relativeStyle.setSafeOnClickListener {
                showArtStyleBottomSheet()
            }
            relativeSettings.setSafeOnClickListener {
                showAdvancedSettingsBottomSheet()
            }
            ivHistory.setSafeOnClickListener {
                showPromptHistoryBottomSheet()
            }
            btnGenerate.setSafeOnClickListener {
                // Free users may generate only while the daily limit isn't reached. The hit count
                // is bumped inside generateImage's connectivity action, so a blank prompt never
                // uses up a try. Premium users skip both the check and the count.
                if (!ArtPrefs.getPreferences().isPurchased) {
                    if (ArtPrefs.getPreferences().isDailyLimitReached.not()) {
                        generateImage {
                            ArtPrefs.getPreferences().incrementHitCount()
                        }
                    } else {
                        startActivity(Intent(mContext, PremiumActivity::class.java))
                    }
                } else {
                    generateImage()
                }
            }

            ivVoice.setSafeOnClickListener {
                if (PermissionUtils.hasPermissions(mContext, Manifest.permission.RECORD_AUDIO)) {
                    startSpeech()
                } else {
                    launchPermission()
                }
            }

            // SettingsActivity starts only from the interstitial helper's callback. The remote
            // shouldShowTimeBasedAds flag is passed together with the whole remote settings
            // object.
            binding.ivSettings.setSafeOnClickListener {
                mContext.displayTimeBasedOrEveryTimeInterstitial(
                    remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,
                    remoteViewModel.getRemoteAdSettings()
                ) {
                    startActivity(Intent(mContext, SettingsActivity::class.java))
                }
            }

            ivPro.setSafeOnClickListener {
                startActivity(Intent(mContext, PremiumActivity::class.java))
            }

        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)

        return binding.root
    }

    /**
     * While speech is heard, the icon turns blue and pulses; it returns to tint_color on end or on
     * error. A non-empty result replaces the whole prompt, while an empty string only shows a
     * retry toast and keeps the prompt as it was.
     */
    private fun startSpeech() {
        getSpeechRecognizer().apply {
            startSpeechRecognizer(
                onBeginOfSpeech
                = {
                    binding.ivVoice.setImageTint(R.color.blue)
                    startAnimation()
                },
                onEndOfSpeech = {
                    binding.ivVoice.setImageTint(R.color.tint_color)
                    stopAnimation()
                },
                onResult = { currentText ->
                    if (currentText != "") {
                        binding.etPromptMessage.text.clear()
                        binding.etPromptMessage.setText(currentText)
                    } else {
                        mContext.showToast(getString(R.string.please_try_again))
                    }
                },
                onError = {
                    stopAnimation()
                    binding.ivVoice.setImageTint(R.color.tint_color)
                }
            )
        }
    }

    private fun startAnimation() {
        // Scale runs 0.8 to 1.0 to 1.2 over 500 ms, then plays in reverse, repeating until
        // stopAnimation cancels it.
        animator = ValueAnimator.ofFloat(0.8f, 1.0f, 1.2f)
        animator?.duration = 500
        animator?.addUpdateListener {
            binding.ivVoice.scaleX = it.animatedValue as Float
            binding.ivVoice.scaleY = it.animatedValue as Float
        }
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.REVERSE
        animator?.start()
    }

    private fun stopAnimation() {
        // Does nothing when no animation was ever started, since animator is then still null.
        animator?.cancel()
        binding.ivVoice.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recognizer is destroyed together with the view; if the view comes back, speech is
        // started through the same field.
        getSpeechRecognizer()
            .destroyRecognizer()
    }

    /**
     * List order is the order of the horizontal strip; the adapter callback turns the picked item
     * into a size with getImageWidthAndHeight.
     */
    private fun aspectRatiosList(): List<AspectRatioModel> {
        return listOf(
            AspectRatioModel(R.drawable.ic_ratio_1_1, "1:1"),
            AspectRatioModel(R.drawable.ic_ratio_5_4, "5:4"),
            AspectRatioModel(R.drawable.ic_ratio_3_2, "3:2"),
            AspectRatioModel(R.drawable.ic_ratio_16_9, "16:9"),
            AspectRatioModel(R.drawable.ic_ratio_21_9, "21:9"),
            AspectRatioModel(R.drawable.ic_ratio_4_5, "4:5"),
            AspectRatioModel(R.drawable.ic_ratio_2_3, "2:3"),
            AspectRatioModel(R.drawable.ic_ratio_9_16, "9:16"),
            AspectRatioModel(R.drawable.ic_ratio_9_21, "9:21")
        )
    }

    /**
     * The first five styles are always unlocked. The other thirteen follow isPurchased as it
     * stands when the list is built, which happens each time the style sheet opens.
     */
    private fun artStylesList(): List<ArtModel> {
        return listOf(
            ArtModel(R.drawable.ic_no_style_small, "No Style", true),
            ArtModel(R.drawable._d_model, "3D Model", true),
            ArtModel(R.drawable.analog_film, "Analog Film", true),
            ArtModel(R.drawable.anime, "Anime", true),
            ArtModel(R.drawable.cinematic, "Cinematic", true),
            ArtModel(R.drawable.comic_book, "Comic Book", isPurchased),
            ArtModel(R.drawable.digital_art, "Digital Art", isPurchased),
            ArtModel(R.drawable.enhance, "Enhance", isPurchased),
            ArtModel(R.drawable.fantasy, "Fantasy Art", isPurchased),
            ArtModel(R.drawable.isometric, "Isometric", isPurchased),
            ArtModel(R.drawable.line_art, "Line Art", isPurchased),
            ArtModel(R.drawable.low_poly, "Low Poly", isPurchased),
            ArtModel(R.drawable.modeling_compound, "Modeling Compound", isPurchased),
            ArtModel(R.drawable.neon_punk, "Neon Punk", isPurchased),
            ArtModel(R.drawable.origami, "Origami", isPurchased),
            ArtModel(R.drawable.photographic, "Photographic", isPurchased),
            ArtModel(R.drawable.pixel_art, "Pixel Art", isPurchased),
            ArtModel(R.drawable.tile, "Tile Texture", isPurchased)
        )
    }

    /**
     * Rejects a blank or whitespace-only prompt with a toast. Otherwise the untrimmed text,
     * captured now, goes through showDialogIfNoInternet, whose action first runs the optional
     * increment and then launches the request on an IO coroutine.
     */
    private fun generateImage(incrementListener: (() -> Unit)? = null) {
        val text = binding.etPromptMessage.text.toString()
        if (text.trim().isEmpty()) {
            mContext.showToast(mContext.getString(R.string.please_enter_any_prompt))
        } else {
            activity?.let {
                it.showDialogIfNoInternet(actionListener = {
                    incrementListener?.invoke()
                    CoroutineScope(Dispatchers.IO).launch {
                        requireActivity().generateImageRequest(text, this@HomeFragment)
                    }
                })
            }
        }

    }

    /**
     * The ad root is passed twice, along with the shimmer view and the remote nativeHome flag;
     * showNative is the callback that loads and shows the ad.
     */
    private fun checkIfAdAllowed() {
        activity?.loadOrShowNativeLayout(
            binding.adLayout.root,
            binding.adLayout.root,
            binding.root.findViewById(R.id.shimmer_container_small),
            remoteViewModel.getRemoteAdSettings().nativeHome.isTrue
        ) {
            showNative()
        }
    }

    private fun setUpAspectRatioAdapter() {
        val aspectRatioList = aspectRatiosList()
        binding.rvAspectRatio.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // Only selectedDimension is updated; the strip itself keeps whichever item the adapter
        // marks.
        binding.rvAspectRatio.adapter = AspectRatioAdapter(aspectRatioList) {
            selectedDimension = it.getImageWidthAndHeight()
        }
    }

    /**
     * Resets the advanced fields and clears isSettingsApplied, but leaves negativeTextPrompts, the
     * aspect ratio and the style untouched.
     */
    private fun setValuesToDefaultInAdvanced() {
        cfgScale = 7
        generationSteps = 50
        seeds = 0
        isSettingsApplied = false
    }

    /**
     * Pickers write cfgScale and generationSteps on every change, so the fields hold edits before
     * Apply; seeds and the negative prompt are read only on Apply. Example: after an earlier Apply
     * the flag is still true, so moving cfg to 12 and then swiping the sheet away keeps 12, while
     * Cancel clears the flag and resets cfg to 7.
     */
    @SuppressLint("SetTextI18n")
    private fun showAdvancedSettingsBottomSheet() {
        val bottomSheet =
            BottomSheetAdvancedSettingsBinding.inflate(LayoutInflater.from(mContext))
        val bottomSheetDialog = object : BottomSheetDialog(mContext) {}
        bottomSheetDialog.apply {
            setContentView(bottomSheet.root)
            setOnDismissListener {
                activity?.showNativeLayout(
                    binding.adLayout.root,
                    remoteViewModel.getRemoteAdSettings().nativeHome.isTrue
                )
            }
            show()
            // Hidden right after show, and brought back by the dismiss listener.
            binding.adLayout.root.beGone()
            setDismissWithAnimation(true)
            bottomSheet.etSeeds.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The warning appears once the field holds more than 8 characters, which
                    // Apply refuses.
                    if (s?.length!! > 8) {
                        requireActivity().showToast("Input exceeds 8 characters!")
                    }
                }
                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Only the negative prompt is refilled after an earlier Apply. The seed field opens
            // empty, so applying it untouched sets seeds back to 0.
            if (isSettingsApplied) {
                bottomSheet.etNegativePrompt.setText(negativeTextPrompts?.text.orEmpty())
            }
            bottomSheet.apply {
                ivPromptInfo.setSafeOnClickListener {
                    AlertUtils.showInfoDialog(mContext, mContext.getString(R.string.what_is_prompt_strength), getString(R.string.prompt_strength_description))
                }
                ivGenerationInfo.setSafeOnClickListener {
                    AlertUtils.showInfoDialog(mContext, mContext.getString(R.string.what_is_generation_step), getString(R.string.generation_step_description))
                }
                ivSeedInfo.setSafeOnClickListener {
                    AlertUtils.showInfoDialog(mContext, mContext.getString(R.string.what_is_seed), getString(R.string.seed_description))
                }
                // Pickers start from the current fields, showing applied values or edits kept by a
                // swipe-away.
                cfgPicker.setProgress(cfgScale)
                cfgPicker.setNumberPickerChangeListener(object :
                    NumberPicker.OnNumberPickerChangeListener {
                    override fun onProgressChanged(
                        picker: NumberPicker,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        cfgScale = progress
                    }

                    override fun onStartTrackingTouch(picker: NumberPicker) {
                    }

                    override fun onStopTrackingTouch(picker: NumberPicker) {
                    }
                })
                stepsPicker.setProgress(generationSteps)
                stepsPicker.setNumberPickerChangeListener(object :
                    NumberPicker.OnNumberPickerChangeListener {
                    override fun onProgressChanged(
                        picker: NumberPicker,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        generationSteps = progress
                    }

                    override fun onStartTrackingTouch(picker: NumberPicker) {
                    }

                    override fun onStopTrackingTouch(picker: NumberPicker) {
                    }

                })
                tvApply.setSafeOnClickListener {
                    // Apply accepts at most 8 characters. Eight digits top out at 99,999,999,
                    // which still fits in an Int for toInt below. Nine or more characters leave
                    // the sheet open, and a refused Apply doesn't count as applied.
                    if (etSeeds.text.length > 8) {
                        return@setSafeOnClickListener
                    }
                    // Set before dismiss so that the dismiss listener, whenever it runs, sees the
                    // Apply and keeps the values.
                    isSettingsApplied = true
                    dismiss()
                    // The fields are still read after dismiss; the binding stays alive because the
                    // lambda holds it.
                    seeds = if (bottomSheet.etSeeds.text.toString().isEmpty()) 0
                    else bottomSheet.etSeeds.text.toString().toInt()
                    // Only empty text gives null; anything else, even spaces, becomes a
                    // TextPrompts with weight -1.
                    negativeTextPrompts =
                        if (bottomSheet.etNegativePrompt.text.toString().isEmpty()) null
                        else TextPrompts(
                            text = bottomSheet.etNegativePrompt.text.toString(),
                            weight = -1f
                        )
                }
                setOnDismissListener {
                    if (!isSettingsApplied) {
                        setValuesToDefaultInAdvanced()
                    }
                    // This listener replaces the one above, so the native ad is restored here too
                    activity?.showNativeLayout(
                        binding.adLayout.root,
                        remoteViewModel.getRemoteAdSettings().nativeHome.isTrue
                    )
                }
                tvCancel.setSafeOnClickListener {
                    // Clearing the flag before dismiss makes the dismiss listener reset the values
                    // too; the reset after dismiss does the same again.
                    isSettingsApplied = false
                    dismiss()
                    setValuesToDefaultInAdvanced()
                }
            }
        }
    }

    /**
     * A locked style opens PremiumActivity and leaves the sheet open with the old choice. An
     * unlocked style stores its preset, closes the sheet, and shows its image and name on the home
     * screen.
     */
    private fun showArtStyleBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(mContext)
        val bottomSheet = BottomSheetArtStyleBinding.inflate(LayoutInflater.from(mContext))
        bottomSheetDialog.apply {
            setContentView(bottomSheet.root)
            setOnDismissListener {
                activity?.showNativeLayout(
                    binding.adLayout.root,
                    remoteViewModel.getRemoteAdSettings().nativeHome.isTrue
                )
            }
            show()
            binding.adLayout.root.beGone()
            setDismissWithAnimation(true)
            bottomSheet.apply {
                // Styles are laid out three per row.
                rvArtStyle.layoutManager = GridLayoutManager(mContext, 3)
                val adapter = ArtStyleAdapter(artStylesList()) {
                    if (it.isPurchased) {
                        stylePreset =
                            if (it.artName == "No Style") null else it.artName.replaceSpaceWithHyphen()
                        dismiss()
                        binding.ivSelectedArtStyle.setImageResource(it.artImage)
                        binding.tvSelectedArtStyle.text = it.artName
                    } else {
                        startActivity(Intent(mContext, PremiumActivity::class.java))
                    }
                }
                rvArtStyle.adapter = adapter
            }
        }

    }

    private fun showNative() {
        // The container is made visible before loading, so its shimmer and frame are on screen
        // while NativeAdsManager fills nativeAdFrame from the native_home unit with the
        // native_small layout; the completion callback is empty.
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            mContext,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_home),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame,
        ) {}
    }

    /**
     * Runs on every return to the screen, so the label reflects tries used elsewhere, and it is
     * hidden for premium users. When remainingTries is exactly 10 it reads as the allowance, e.g.
     * "(10 images per day)"; any other count reads as what is left, e.g. "(3 images left)".
     */
    override fun onResume() {
        super.onResume()
        binding.tvTries.visibility = if (!ArtPrefs.getPreferences().isPurchased) View.VISIBLE else View.GONE
        if (ArtPrefs.getPreferences().remainingTries == 10) {
            binding.tvTries.text = "(" + "${ArtPrefs.getPreferences().remainingTries}" + " images per day)"
        } else {
            binding.tvTries.text =   "(" + "${ArtPrefs.getPreferences().remainingTries}" + " images left)"
        }
        // The shared AdsManager decides from the remote settings whether a resume ad is shown.
        AdsManager.getInstance()
            .showAdAtResume(activity, remoteViewModel.getRemoteAdSettings())
    }

    /**
     * Refreshes the cached flag each time the fragment starts, e.g. on return from
     * PremiumActivity. For premium users it hides the pro and watch-ad views, swaps the icon, and
     * centres tvGenerate vertically with a bias of 0.5.
     */
    override fun onStart() {
        super.onStart()
        isPurchased = ArtPrefs.getPreferences().isPurchased
        if (isPurchased) {
            binding.apply {
                ivPro.visibility = View.GONE
                ivWatchAd.setImageResource(R.drawable.ic_art_generator)
                ivWatchAd.setImageTint(R.color.white)
                tvWatchAd.visibility = View.GONE
                tvGenerate.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.verticalBias = 0.5F
                }
            }

        }
    }

    override fun onStop() {
        super.onStop()
        // Listening stops whenever the screen leaves view; the recognizer itself is released only
        // in onDestroyView.
        getSpeechRecognizer().stopSpeechRecognizer()
    }

    /**
     * The consent icon follows the isShowConsentButton flag; tapping it opens
     * consentFormForEurope.
     */
    private fun showConsentForm() {
        if (isShowConsentButton) {
            binding.icConsentForm.beVisible()
        } else {
            binding.icConsentForm.beGone()
        }
    }

    /**
     * Reloads prompts before the sheet opens. Picking a prompt closes the sheet and puts the text
     * into the prompt field. Deleting goes through the view model, and promptList's observer then
     * refreshes the list. The trailing lambda given to the adapter shows the noHistory view.
     */
    private fun showPromptHistoryBottomSheet() {
        artPromptViewModel.getAllPrompts()
        val bottomSheetDialog = BottomSheetDialog(mContext)
        val bottomSheet = BottomSheetPromptHistoryBinding.inflate(LayoutInflater.from(mContext))
        bottomSheetDialog.apply {
            setContentView(bottomSheet.root)
            setOnDismissListener {
                activity?.showNativeLayout(
                    binding.adLayout.root,
                    remoteViewModel.getRemoteAdSettings().nativeHome.isTrue
                )
            }
            show()
            binding.adLayout.root.beGone()
            setDismissWithAnimation(true)
            bottomSheet.apply {

                // Starts with an empty list; the observer below fills it.
                val adapter = ArtPromptHistoryAdapter(arrayListOf(), {
                    dismiss()
                    binding.etPromptMessage.text.clear()
                    binding.etPromptMessage.setText(it)
                }, {
                    artPromptViewModel.delete(it)
                }) {
                    noHistory.visibility = View.VISIBLE
                }
                bottomSheet.apply {
                    rvPromptHistory.layoutManager = LinearLayoutManager(mContext)
                    rvPromptHistory.adapter = adapter
                }
                // The observer is bound to the sheet, so updates stop when the sheet closes.
                artPromptViewModel.promptList.observe(bottomSheetDialog) {
                    // An empty emission shows noHistory, and every emission hands the adapter a
                    // fresh ArrayList copy.
                    if (it.isEmpty()) noHistory.visibility = View.VISIBLE
                    adapter.updateAdapter(ArrayList(it))
                }
            }
        }
    }

}
