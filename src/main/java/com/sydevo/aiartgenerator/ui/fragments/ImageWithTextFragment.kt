/*
 * Lets the user place a generated text sticker over the bitmap held by ImageSelectedViewModel,
 * restyle it and save the composed layout. onCreateView wires the color, font and pattern lists,
 * three seek bars and the tab buttons, which all write to one shared TextView and its textFrame.
 * It then collects ApiViewModel.textStateFlow: Loading opens a blocking dialog, Success puts the
 * returned text into the sticker, and Failure returns to homeFragment. The isTextColor flag
 * decides whether colors and colorSeekbarAlpha act on the text or on the frame background. Native
 * ad views are hidden while a dialog is up and restored when it is dismissed.
 */
package com.sydevo.aiartgenerator.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.ads.displayTimeBasedOrEveryTimeInterstitial
import com.sydevo.aiartgenerator.data.models.ApiResponseModel
import com.sydevo.aiartgenerator.databinding.DialogGeneratingImageBinding
import com.sydevo.aiartgenerator.databinding.FragmentImageWithTextBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.adapter.ColorBackgroundAdapter
import com.sydevo.aiartgenerator.ui.adapter.ColorsAdapter
import com.sydevo.aiartgenerator.ui.adapter.FontAdapter
import com.sydevo.aiartgenerator.ui.adapter.FontPatternAdapter
import com.sydevo.aiartgenerator.utils.AlertUtils
import com.sydevo.aiartgenerator.utils.ApiState
import com.sydevo.aiartgenerator.utils.Utils
import com.sydevo.aiartgenerator.utils.getColorCompat
import com.sydevo.aiartgenerator.utils.getSelectedColor
import com.sydevo.aiartgenerator.utils.getSelectedFont
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.convertRGBToAlphaRange
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.setImageTint
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showNativeLayout
import com.sydevo.aiartgenerator.utils.showToast
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.scalegesture.MultiTouchListener
import com.sydevo.aiartgenerator.viewmodel.ApiViewModel
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosted only by MainActivity: onAttach casts its context to that type, and later code uses
 * mContext for dialogs, strings, adapters and startActivity.
 */
@AndroidEntryPoint(Fragment::class)
class ImageWithTextFragment : Hilt_ImageWithTextFragment() {

    /**
     * Assigned in onCreateView; every listener and collector reads it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentImageWithTextBinding
    /**
     * Activity-scoped, so it holds the bitmap chosen on an earlier screen of the same activity;
     * onCreateView shows selectedBitmap in binding.photo.
     */
    private val selectedImageViewModel: ImageSelectedViewModel by activityViewModels()
    /**
     * Set in onAttach; the lazy textView and dialog capture it on first use.
     */
    internal lateinit var mContext: MainActivity
    /**
     * Built lazily from mContext, so it must not be touched before onAttach. Only one instance
     * exists per fragment, so addTextView takes it out of an earlier view's frame first; a View
     * cannot be added to a second parent.
     */
    private val textView by lazy { TextView(mContext) }
    /**
     * Scoped to nav_graph, so its state is shared with the graph's other destinations and outlives
     * this fragment; this fragment only reads textStateFlow.
     */
    private val apiViewModel: ApiViewModel by hiltNavGraphViewModels(R.id.nav_graph)
    /**
     * Last text received in handleResponse; starts empty, so the sticker has no text until a
     * Success arrives.
     */
    private var stickerText: String = ""
    /**
     * Fragment-scoped; read only for the remote ad switches nativeEditor, nativeDialog and
     * shouldShowTimeBasedAds.
     */
    private val remoteViewModel: RemoteViewModel by viewModels()
    /**
     * One loading Dialog per fragment; showLoading gives it a new content view on each call, and
     * handleResponse and handleError dismiss it.
     */
    private val dialog by lazy { Dialog(mContext) }
    /**
     * True sends colors and colorSeekbarAlpha to the text, false sends them to the textFrame
     * background; the font color and background tabs set it before rebuilding the color list.
     */
    private var isTextColor = true
    /**
     * Tracks whether the border and handles around the sticker are shown; starts true, is flipped
     * by onItemTouched and is cleared by a tap on layoutView.
     */
    private var isShowingHelperBox = true
    /**
     * Enabled from the start and registered against viewLifecycleOwner, so system back returns to
     * homeFragment while this view exists, skipping any destinations in between.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // inclusive is false, so homeFragment itself stays on the stack and becomes the
            // visible destination.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    /**
     * Called from handleResponse each time text arrives; font, size, alignment and alpha already
     * set on textView carry over because the same instance is reused.
     */
    private fun addTextView(text: String) {
        textView.text = text
        (textView.parent as? ViewGroup)?.removeView(textView)
        binding.stickerView.textFrame.addView(textView)
    }

    /**
     * Asks loadOrShowNativeLayout to fill adLayout with the editor native ad, gated by the remote
     * nativeEditor flag, passing showNative as the callback that loads a new ad.
     */
    private fun checkIfAdAllowed() {
        activity?.let {
            it.loadOrShowNativeLayout(
                binding.adLayout.root,
                binding.adLayout.root,
                binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_small),
                remoteViewModel.getRemoteAdSettings().nativeEditor.isTrue
            ) {
                showNative()
            }
        }
    }

    /**
     * Removes the frame border drawable and hides the close and extend handles; saveImage calls it
     * so they are hidden when layoutView is handed to the saver.
     */
    private fun clearHelperBox() {
        binding.stickerView.frmBorder.setBackgroundResource(0)
        binding.stickerView.imgPhotoEditorClose.visibility = View.GONE
        binding.stickerView.imgPhotoEditorExtend.visibility = View.GONE
    }

    /**
     * Each tab selects a viewFlipper child (0 fonts, 1 colors, 2 patterns) and tints its own icon
     * blue and the other three tint_color.
     */
    private fun editListeners() {
        binding.ivPicker.setSafeOnClickListener {
            showColorWheel()
        }

        binding.ivFontStyle.setSafeOnClickListener {
            binding.viewFlipper.displayedChild = 0
            binding.ivFontStyle.setImageTint(R.color.blue)
            binding.ivTextColor.setImageTint(R.color.tint_color)
            binding.ivFontBackground.setImageTint(R.color.tint_color)
            binding.ivFontPattern.setImageTint(R.color.tint_color)
        }

        binding.ivTextColor.setSafeOnClickListener {
            // Must be set before setUpColorAdapter, which branches on it to choose the adapter.
            isTextColor = true
            setUpColorAdapter()
            binding.viewFlipper.displayedChild = 1
            binding.ivFontStyle.setImageTint(R.color.tint_color)
            binding.ivTextColor.setImageTint(R.color.blue)
            binding.ivFontBackground.setImageTint(R.color.tint_color)
            binding.ivFontPattern.setImageTint(R.color.tint_color)
            binding.tvColor.text = mContext.getString(R.string.font_color)
        }

        binding.ivFontBackground.setSafeOnClickListener {
            // Both color tabs share flipper child 1; only isTextColor, the rebuilt adapter and the
            // tvColor label differ.
            isTextColor = false
            setUpColorAdapter()
            binding.viewFlipper.displayedChild = 1
            binding.ivFontStyle.setImageTint(R.color.tint_color)
            binding.ivTextColor.setImageTint(R.color.tint_color)
            binding.ivFontBackground.setImageTint(R.color.blue)
            binding.ivFontPattern.setImageTint(R.color.tint_color)
            binding.tvColor.text = mContext.getString(R.string.font_background_color)
        }

        binding.ivFontPattern.setSafeOnClickListener {
            binding.viewFlipper.displayedChild = 2
            binding.ivFontStyle.setImageTint(R.color.tint_color)
            binding.ivTextColor.setImageTint(R.color.tint_color)
            binding.ivFontBackground.setImageTint(R.color.tint_color)
            binding.ivFontPattern.setImageTint(R.color.blue)
        }

        binding.ivTextAlignmentStart.setSafeOnClickListener {
            // Alignment is gravity on the TextView; the active button is drawn at full alpha and
            // the other two are dimmed to 0.6.
            setTextAlignment(Gravity.START)
            binding.ivTextAlignmentStart.alpha = 1F
            binding.ivTextAlignmentCenter.alpha = 0.6F
            binding.ivTextAlignmentEnd.alpha = 0.6F
        }

        binding.ivTextAlignmentCenter.setSafeOnClickListener {
            setTextAlignment(Gravity.CENTER)
            binding.ivTextAlignmentStart.alpha = 0.6F
            binding.ivTextAlignmentCenter.alpha = 1F
            binding.ivTextAlignmentEnd.alpha = 0.6F
        }

        binding.ivTextAlignmentEnd.setSafeOnClickListener {
            setTextAlignment(Gravity.END)
            binding.ivTextAlignmentStart.alpha = 0.6F
            binding.ivTextAlignmentCenter.alpha = 0.6F
            binding.ivTextAlignmentEnd.alpha = 1F
        }

        // The close handle on the sticker hides the border and both handles.
        binding.stickerView.imgPhotoEditorClose.setSafeOnClickListener {
            clearHelperBox()
        }
    }

    /**
     * Drawable ids of ten swatches, not color values; both color adapters receive this list, and
     * getSelectedColor turns the clicked item into a color int.
     */
    private fun getColorsList(): ArrayList<Int> {
        return arrayListOf(
            R.drawable.color_shape_white,
            R.drawable.color_shape_black,
            R.drawable.color_shape_blue,
            R.drawable.color_shape_yellow,
            R.drawable.color_shape_cyan,
            R.drawable.color_shape_green,
            R.drawable.color_shape_mangoish,
            R.drawable.color_shape_purple,
            R.drawable.color_shape_red,
            R.drawable.color_shape_orangy
        )
    }

    /**
     * Names handed to FontAdapter; the chosen name goes through getSelectedFont to obtain the
     * Typeface, with "Default" first in the list.
     */
    private fun getFontsList(): ArrayList<String> {
        return arrayListOf(
            "Default",
            "Any Dore",
            "Baby Party",
            "Baloo Regular",
            "Bangers Regular",
            "Brunoacesc Regular",
            "Carattere Regular",
            "Carterone Regular",
            "Cherrybombone Regular",
            "Creepster Regular",
            "Rozhaone",
            "Rubikone",
            "Rusussoone",
            "Sacramento",
            "Sarina",
            "Shrikhand",
            "Sigmarone",
            "Sistemas"
        )
    }

    /**
     * Twenty pattern drawable ids; a chosen id is set directly as the textFrame background.
     */
    private fun getFontsPatternsList(): ArrayList<Int> {
        return arrayListOf(
            R.drawable.pattern1,
            R.drawable.pattern2,
            R.drawable.pattern3,
            R.drawable.pattern4,
            R.drawable.pattern5,
            R.drawable.pattern6,
            R.drawable.pattern7,
            R.drawable.pattern8,
            R.drawable.pattern9,
            R.drawable.pattern10,
            R.drawable.pattern11,
            R.drawable.pattern12,
            R.drawable.pattern13,
            R.drawable.pattern14,
            R.drawable.pattern15,
            R.drawable.pattern16,
            R.drawable.pattern17,
            R.drawable.pattern18,
            R.drawable.pattern19,
            R.drawable.pattern20
        )
    }

    /**
     * Failure path: closes the dialog, toasts the throwable's message only when it is not null,
     * and returns to homeFragment.
     */
    internal fun handleError(throwable: Throwable) {
        dialog.dismiss()
        throwable.message?.let {
            mContext.showToast(it)
        }
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    /**
     * Success path: closes the dialog, keeps the text in stickerText, mounts it in the sticker and
     * sets its color to white, replacing any text color picked earlier.
     */
    internal fun handleResponse(apiResponseModel: ApiResponseModel) {
        dialog.dismiss()
        stickerText = apiResponseModel.response
        addTextView(stickerText)
        setStickerTextColor(mContext.getColorCompat(R.color.white))
    }

    /**
     * The save button gives way to the progress bar and the helper box is cleared before saving.
     * On success it navigates to shareImageFragment with the path under "imagePath" and then
     * requests an interstitial; on failure it returns to homeFragment.
     */
    private fun saveImage(appDirectory: String, imageExtension: String) {
        binding.toolbar.apply {
            tvSave.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
        clearHelperBox()
        Utils.saveLayoutAsImage(
            binding.toolbar.progressBar,
            binding.layoutView,
            appDirectory,
            imageExtension,
            { imagePath ->
                findNavController().navigate(
                    R.id.shareImageFragment,
                    bundleOf("imagePath" to imagePath)
                )

                // Called after navigate, with the time-based flag and the full remote settings;
                // its completion lambda does nothing.
                mContext.displayTimeBasedOrEveryTimeInterstitial(
                    remoteViewModel.getRemoteAdSettings().shouldShowTimeBasedAds.isTrue,
                    remoteViewModel.getRemoteAdSettings()
                ) {}

            },
            {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        )
    }

    /**
     * In text mode the progress is converted by convertRGBToAlphaRange for View.alpha; in
     * background mode it is used as-is, since Drawable alpha takes 0..255 and the code resets
     * progress to 255.
     */
    private fun setColorSeekBarAlpha() {
        binding.colorSeekbarAlpha.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isTextColor) {
                    textView.alpha = progress.convertRGBToAlphaRange()
                } else {
                    binding.stickerView.textFrame.background.alpha = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Always targets the frame background, whatever isTextColor is, so either alpha bar can change
     * background transparency.
     */
    private fun setFontSeekBarAlpha() {
        binding.fontSeekbarAlpha.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.stickerView.textFrame.background.alpha = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun setFontSizeSeekBar() {
        binding.seekbarFontSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Adds 14 to the progress: progress 0 gives 14sp and progress 20 gives 34sp.
                setTextSize(progress + 14f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Clearing to 0 before setting sticker_background forces a new drawable, because
     * View.setBackgroundResource returns early when given the id it already holds, which would
     * keep the previously colored or faded instance. The color is then applied through whichever
     * drawable type was inflated; an XML shape resource inflates as GradientDrawable.
     */
    private fun setStickerBackgroundColor(color: Int) {
        binding.stickerView.textFrame.setBackgroundResource(0)
        binding.stickerView.textFrame.setBackgroundResource(R.drawable.sticker_background)
        (binding.stickerView.textFrame.background as? ShapeDrawable)?.paint?.color = color
        (binding.stickerView.textFrame.background as? GradientDrawable)?.setColor(color)
        (binding.stickerView.textFrame.background as? ColorDrawable)?.setColor(color)
    }

    private fun setStickerFont(font: Typeface) {
        textView.typeface = font
    }

    private fun setStickerTextColor(color: Int) {
        textView.setTextColor(color)
    }

    private fun setTextAlignment(textAlignment: Int) {
        textView.gravity = textAlignment
    }

    /**
     * Size is in sp, so it follows the system font scale.
     */
    private fun setTextSize(textSize: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Rebuilds rvColor for the current isTextColor. Both adapters get the same swatch list, and a
     * pick restores the alpha bars to 255 before applying the color; setting progress calls the
     * seek bar listeners when the value changes.
     */
    private fun setUpColorAdapter() {
        if (isTextColor) {
            binding.rvColor.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            binding.rvColor.adapter =
                ColorsAdapter(getColorsList()) { selectedColor ->
                    binding.colorSeekbarAlpha.progress = 255
                    setStickerTextColor(mContext.getSelectedColor(selectedColor))
                }
        } else {
             binding.rvColor.apply {
                layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                adapter = ColorBackgroundAdapter(getColorsList()) { selectedColor ->
                    fontPatternItemSelected = -1
                    // Inside apply the receiver is rvColor, so this redraws the color list after
                    // the companion pattern index is cleared.
                    adapter?.notifyDataSetChanged()
                    // Alpha is restored on the current background before setStickerBackgroundColor
                    // replaces it with a new drawable.
                    binding.fontSeekbarAlpha.progress = 255
                    binding.colorSeekbarAlpha.progress = 255
                    setStickerBackgroundColor(mContext.getSelectedColor(selectedColor))
                }
            }
        }
    }

    /**
     * Each pick resolves the name through getSelectedFont and replaces the Typeface on the shared
     * TextView.
     */
    private fun setUpFontAdapter() {
        binding.rvFont.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvFont.adapter = FontAdapter(mContext, getFontsList()) { selectedFontFamily ->
            setStickerFont(mContext.getSelectedFont(selectedFontFamily)!!)
        }
    }

    /**
     * A pattern pick clears the companion background color index, redraws this list, restores both
     * alpha bars to 255 and swaps the frame background. The 0-then-id pair forces a new drawable
     * even when the same pattern is picked again.
     */
    private fun setUpPatternAdapter() {
        binding.rvFontBackgroundPatterns.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = FontPatternAdapter(getFontsPatternsList()) { selectedPattern ->
                backgroundColorItemSelected = -1
                adapter?.notifyDataSetChanged()
                binding.colorSeekbarAlpha.progress = 255
                binding.fontSeekbarAlpha.progress = 255
                with(binding.stickerView.textFrame) {
                    setBackgroundResource(0)
                    setBackgroundResource(selectedPattern)
                }
            }
        }
    }

    /**
     * Opens a color wheel with no alpha or brightness bar. Confirm applies the color to the text
     * or to the frame background according to isTextColor and sets the matching companion index to
     * -1; Cancel only dismisses.
     */
    private fun showColorWheel() {
        ColorPickerDialog.Builder(mContext, R.style.AlertDialogCustom)
            .setTitle(mContext.getString(R.string.pick_a_color))
            .setPositiveButton(
                getString(R.string.confirm),
                ColorEnvelopeListener { envelope, fromUser ->
                    if (isTextColor) {
                        colorItemSelected = -1
                        setStickerTextColor(envelope.color)
                    } else {
                        backgroundColorItemSelected = -1
                        setStickerBackgroundColor(envelope.color)
                    }
                })
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .attachAlphaSlideBar(false)
            .attachBrightnessSlideBar(false)
            .setBottomSpace(12)
            .show()
    }

    /**
     * Inverse of clearHelperBox: sets rounded_border_tv on frmBorder and shows both handles.
     */
    private fun showHelperBox() {
        with(binding.stickerView) {
            frmBorder.setBackgroundResource(R.drawable.rounded_border_tv)
            imgPhotoEditorClose.visibility = View.VISIBLE
            imgPhotoEditorExtend.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the shared dialog with a newly inflated DialogGeneratingImageBinding, not cancelable,
     * so it stays until a result dismisses it. The editor ad is hidden while it is up, and the
     * dismiss listener restores it with nativeEditor. A separate ad slot inside the dialog is
     * gated by nativeDialog.
     */
    internal fun showLoading() {
        val dialogBinding = DialogGeneratingImageBinding.inflate(layoutInflater)
        dialog.apply {
            setContentView(dialogBinding.root)
            setCancelable(false)
            setOnDismissListener {
                activity?.let { context ->
                    context.showNativeLayout(
                        binding.adLayout.root,
                        remoteViewModel.getRemoteAdSettings().nativeEditor.isTrue
                    )
                }
            }
            show()
            binding.adLayout.root.beGone()
            // Transparent window background so only the inflated layout shows; the window spans
            // the full width and wraps its height.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            activity?.let { context ->
                context.loadOrShowNativeLayout(
                    dialogBinding.adLayout.root,
                    dialogBinding.adLayout.root,
                    dialogBinding.root.findViewById(R.id.shimmer_container_small),
                    remoteViewModel.getRemoteAdSettings().nativeDialog.isTrue
                ) {
                    // Reveals the dialog's slot and shimmer, then loads a native_small ad; the
                    // trailing lambda hides the slot again.
                    dialogBinding.adLayout.root.visibility = View.VISIBLE
                    dialogBinding.adLayout.shimmerContainerSmall.visibility = View.VISIBLE
                    NativeAdsManager.loadAndShowNativeAd(
                        mContext,
                        dialogBinding.adLayout.shimmerContainerSmall,
                        getString(R.string.native_dialog),
                        R.layout.native_small,
                        dialogBinding.adLayout.nativeAdFrame
                    ) {
                        dialogBinding.adLayout.root.visibility = View.GONE
                    }
                }
            }
            // Runs animateLoadingText with this fragment and the dialog binding, in the fragment's
            // lifecycleScope, so it is cancelled with the fragment rather than with its view.
            lifecycleScope.launch { animateLoadingText(this@ImageWithTextFragment, dialogBinding) }
            // A second collector of the same flow: on Success it hides anim at once, while the
            // collector in onCreateView waits 2 seconds before handleResponse dismisses the
            // dialog. Each showLoading call starts another such collector.
            viewLifecycleOwner.lifecycleScope.launch {
                apiViewModel.textStateFlow.collect {
                    if (it is ApiState.Success) {
                        dialogBinding.anim.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Makes adLayout visible and loads the editor native ad into nativeAdFrame using native_small;
     * its lambda does nothing.
     */
    private fun showNative() {
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            mContext,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_editor),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame
        ) {}
    }

    /**
     * The cast throws ClassCastException when the host is not MainActivity; mContext must be set
     * here before any lazy field is used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding comes first because every call after it reads binding; the color list starts in
        // text mode since isTextColor is true.
        binding = FragmentImageWithTextBinding.inflate(layoutInflater, container, false)
        checkIfAdAllowed()
        setUpColorAdapter()
        setUpFontAdapter()
        setUpPatternAdapter()
        editListeners()
        setColorSeekBarAlpha()
        setFontSeekBarAlpha()
        setFontSizeSeekBar()
        // A tap on the background only hides the helper box; showing it again goes through
        // onItemTouched.
        binding.layoutView.setOnClickListener {
            if (isShowingHelperBox) {
                clearHelperBox()
                isShowingHelperBox = false
            }
        }
        // Toggles the helper box around the sticker when it is touched
        onItemTouched = {
            isShowingHelperBox = if (isShowingHelperBox) {
                clearHelperBox()
                false
            } else {
                showHelperBox()
                true
            }
        }
        binding.stickerView.root.setOnTouchListener(MultiTouchListener())
        // Both values are read once here and captured by the save button; filesDir is the app's
        // private internal storage.
        val imageExtension = ArtPrefs.preferences.imageExtension.toString()
        val directory = mContext.filesDir.absolutePath
        binding.toolbar.apply {
            tvToolbarTitle.text = mContext.getString(R.string.edit_and_save)
            ivBack.setSafeOnClickListener { findNavController().popBackStack() }
        }
        binding.photo.setImageBitmap(selectedImageViewModel.selectedBitmap)
        binding.toolbar.tvSave.setSafeOnClickListener {
            // Purchased users save at once. Others get the premium dialog, whose first action
            // opens PremiumActivity with fromWaterMark set to true and whose second saves anyway.
            // The editor ad is hidden while it shows and restored on dismiss.
            if (ArtPrefs.preferences.isPurchased) {
                saveImage(directory, imageExtension)
            } else {
                val premiumDialog = AlertUtils.showPremiumDialog(
                    mContext,
                    {
                        Intent(mContext, PremiumActivity::class.java).let {
                            it.putExtra("fromWaterMark", true)
                            mContext.startActivity(it)
                        }
                    },
                    {
                        saveImage(directory, imageExtension)
                    }
                )
                premiumDialog.setOnDismissListener {
                    activity?.let { context ->
                        context.showNativeLayout(
                            binding.adLayout.root,
                            remoteViewModel.getRemoteAdSettings().nativeEditor.isTrue
                        )
                    }
                }
                premiumDialog.show()
                binding.adLayout.root.beGone()
            }
        }
        // Main collector, bound to the view lifecycle. Loading hides save and opens the dialog;
        // Success restores save, hides the progress bar, waits 2 seconds and applies the text;
        // Failure passes errorMessage to handleError; Empty does nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            apiViewModel.textStateFlow.collect {
                when (it) {
                    is ApiState.Loading -> {
                        binding.toolbar.tvSave.visibility = View.GONE
                        showLoading()
                    }
                    is ApiState.Success -> {
                        binding.toolbar.tvSave.visibility = View.VISIBLE
                        binding.toolbar.progressBar.visibility = View.GONE
                        delay(2000)
                        // Casts the Success payload to ApiResponseModel; a payload of another type
                        // throws ClassCastException.
                        handleResponse(it.data as ApiResponseModel)
                    }
                    is ApiState.Failure -> {
                        handleError(it.errorMessage)
                    }
                    is ApiState.Empty -> {}
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Lets AdsManager show its resume ad, using the remote settings, every time this fragment
        // resumes.
        AdsManager.getInstance().showAdAtResume(
            activity,
            remoteViewModel.getRemoteAdSettings()
        )
    }

    /**
     * Checked on every start, not only at creation, so a change to isPurchased made while away
     * takes effect when the fragment comes back.
     */
    override fun onStart() {
        super.onStart()
        if (ArtPrefs.preferences.isPurchased) {
            binding.ivWaterMark.visibility = View.GONE
            binding.adLayout.root.visibility = View.GONE
        }
    }

    /**
     * Static state that outlives any single fragment instance. The three indexes use -1 for no
     * selection; colorItemSelected starts at 0. Each onCreateView replaces onItemTouched with a
     * lambda bound to the current fragment.
     */
    companion object {
        var colorItemSelected = 0
        var backgroundColorItemSelected = -1
        var fontPatternItemSelected = -1
        var onItemTouched: (() -> Unit)? = null
    }
}
