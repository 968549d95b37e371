/*
 * Drives a screen where the user writes, dictates or picks a text prompt and then starts a text
 * request with it. The prompt box is filled from four places: typing, the history sheet, the
 * category suggestion sheet, or speech input after the microphone permission is granted. The
 * chosen line count is kept in poetryLines, and the generate button checks for a blank prompt and
 * an internet connection before starting the collector off the main thread. A native ad slot is
 * hidden while any bottom sheet is open and restored when that sheet closes, if the remote ad flag
 * allows it.
 */
package com.sydevo.aiartgenerator.ui.fragments

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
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
import androidx.lifecycle.lifecycleScope
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.databinding.BottomSheetPromptHistoryBinding
import com.sydevo.aiartgenerator.databinding.FragmentGenerateTextBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.adapter.LinesAdapter
import com.sydevo.aiartgenerator.ui.adapter.TextCategoriesAdapter
import com.sydevo.aiartgenerator.ui.adapter.TextPromptHistoryAdapter
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.clearEditText
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.setImageTint
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showDialogIfNoInternet
import com.sydevo.aiartgenerator.utils.showNativeLayout
import com.sydevo.aiartgenerator.utils.showToast
import com.sydevo.aiartgenerator.utils.PermissionUtils
import com.sydevo.aiartgenerator.utils.SpeechRecognizer
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.viewmodel.ApiViewModel
import com.sydevo.aiartgenerator.viewmodel.TextPromptViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class GenerateTextFragment : Hilt_GenerateTextFragment() {

    /**
     * Inflated in onCreateView, so any method that touches a view must run after that point.
     */
    internal lateinit var binding: FragmentGenerateTextBinding
    /**
     * Set in onAttach by casting the context, so this fragment works only inside MainActivity; any
     * other host throws ClassCastException at that cast.
     */
    private lateinit var mContext: MainActivity
    /**
     * Scoped to the activity, so the prompt list outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    internal val textPromptViewModel by activityViewModels<TextPromptViewModel>()
    /**
     * Scoped to the nav_graph back stack entry, so every destination in that graph gets the same
     * instance.
     */
    internal val apiViewModel by hiltNavGraphViewModels<ApiViewModel>(R.id.nav_graph)

    internal val remoteViewModel by viewModels<RemoteViewModel>()
    /**
     * Visible inside the module so other code can read the count that was picked. The literal
     * holds only until setUpLinesAdapter replaces it with the first localized label.
     */
    internal var poetryLines: String = "1 Line"

    /**
     * Replaced by a new animator on each startAnimation call; stopAnimation checks whether it has
     * been initialized before using it.
     */
    private lateinit var animator: ValueAnimator
    /**
     * Created lazily because mContext exists only after onAttach. One instance is reused for every
     * suggestion category, which lets dismissDialog close the sheet that is open.
     */
    private val dialog: BottomSheetDialog by lazy {
        BottomSheetDialog(mContext)
    }

    /**
     * Lazy for the same reason as dialog: it needs the attached activity.
     */
    private val speechRecognizer: SpeechRecognizer by lazy {
        SpeechRecognizer(mContext)
    }

    /**
     * Registered as a field so it exists before the fragment reaches STARTED, which the Activity
     * Result API requires. On denial, Android still allows a rationale unless the user denied for
     * good. The rationale alert's action asks again, and the other alert appears when the system
     * will no longer prompt.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            startSpeech()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.showRationalAlert(mContext, mContext.getString(R.string.permission_required)) {
                    launchPermission()
                }
            } else {
                PermissionUtils.showNoRationalAlert(mContext, mContext.getString(R.string.permission_required))
            }
        }
    }

    /**
     * Enabled from the start and added with viewLifecycleOwner in onCreateView, so it stops
     * intercepting back once the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Runs only when clearEditText is set. The pop keeps homeFragment on the stack
            // (inclusive = false), so back always returns there, not just to the previous screen.
            clearEditText?.invoke()
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    /**
     * The remote nativeTextGeneration flag goes to the helper. If an ad is to be shown, the helper
     * calls back into showNative, which makes the slot visible and loads the ad into it.
     */
    private fun checkIfAdAllowed(){
        activity?.let {
            it.loadOrShowNativeLayout(binding.adLayout.root, binding.adLayout.root, binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_small), remoteViewModel.getRemoteAdSettings().nativeTextGeneration.isTrue) {
                showNative()
            }
        }
    }

    /**
     * Called before each category sheet opens, so a sheet that is still showing closes first and
     * the shared dialog is then reused.
     */
    private fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * A user id is created the first time through, even if the prompt then turns out to be blank.
     * A prompt of only spaces, such as "   ", trims to empty and shows a toast instead of sending
     * a request. The request is started only from inside the block given to
     * showDialogIfNoInternet.
     */
    private fun generateText(){
        if (ArtPrefs.preferences.userId == null) {
            ArtPrefs.preferences.userId = UUID.randomUUID().toString()
        }

        val promptMessage = binding.etPromptMessage.text.toString()

        if (promptMessage.trim().isEmpty()) {
            mContext.showToast(mContext.getString(R.string.please_enter_any_prompt))
        }else{
            activity?.let {
                it.showDialogIfNoInternet {
                    // The request runs on IO and the result is handled on Main, where navigation
                    // and toasts must happen. Leaving the screen cancels it with the view.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        FilteredTextCollector(this@GenerateTextFragment, promptMessage).collectFilteredText()
                    }
                }
            }
        }
    }

    /**
     * Gives outside code the navigation-graph-scoped ApiViewModel held by this fragment.
     */
    fun getApiViewModel(): ApiViewModel {
        return apiViewModel
    }

    /**
     * The suggestion lists are fixed English strings, not resources, so they are not translated. A
     * new list is built on each call: 5 entries here, 6 for New Year, 7 for poetry and 9 for
     * quotes.
     */
    private fun getChristmasSuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Heartfelt Christmas messages for friends & family",
            "Romantic Christmas wishes for your beloved spouse",
            "Impactful Christmas quotes for social media",
            "Thoughtful Christmas wishes for teachers & mentors",
            "Cheery Christmas messages for office celebrations",
        )
    }

    private fun getFunnySuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Most amusing and funny memes on social media",
            "Funny humorous quote, and amusing one-liners",
            "Funny questions on student and teacher",
            "Funny song lyrics for laughter",
            "Funniest memes on friendship and friends",
        )
    }

    private fun getJokesSuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Funny husband wife jokes for a good laugh",
            "Funny joke about friendship and friends",
            "Joke about office life, colleagues, bosses, and workplace situations",
            "Jokes about travel mishaps, airport experiences, and holiday adventures can be humorous for travelers.",
            "Jokes about the challenges and quirks of modern technology, smartphones, and gadgets",
        )
    }

    private fun getNewYearSuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Romantic New Year wishes for your beloved spouse",
            "Inspiring New Year quotes for entrepreneurs",
            "Engaging New Year resolution quotes for social media",
            "Heartfelt New Year wishes to relatives",
            "Funny New Year quotes for friend gatherings",
            "Express gratitude to teachers for the New Year",
        )
    }

    private fun getPoetrySuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Famous poetry on love and loss",
            "Famous poetry on friendship in roman Urdu",
            "Saying in poetry on Suffering and Struggle",
            "Famous poetry on Joy and Celebration",
            "Poetry that express the harsh realities of life",
            "Poetry about the beauty found in art, music, literature, and the world around us",
            "Poetry that express or convey messages of hope",
        )
    }

    private fun getQuotesSuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Quote that provide motivation, encouragement, and positive outlook on life",
            "Quote that inspire to achieve goals, overcome challenges, and stay focused",
            "Quote about friendship, loyalty, and the value of true friends.",
            "Quote about success, achievement, and the pursuit of one's dreams and ambitions",
            "Quote about happiness, joy, and finding contentment in life",
            "Quote about knowledge, learning, education",
            "Quote about travel, adventure, exploration, and discovering new experiences and cultures",
            "Quote that promote self-care, mental health, well-being, and overall wellness",
            "Quote about finding happiness, joy, and contentment in life",
        )
    }

    private fun getWishesSuggestionsList(): ArrayList<String>{
        return arrayListOf(
            "Birthday wishes for best friend",
            "Anniversary wishes and messages to celebrate love and commitment",
            "Thank you notes and messages to express gratitude",
            "Greetings for friends, family members, and colleagues on their birthdays",
            "Messages to wish someone good luck and good wishes",
        )
    }

    /**
     * Only requests RECORD_AUDIO; permissionLauncher handles the result.
     */
    private fun launchPermission() {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The four labels come from string resources, so poetryLines holds the localized label text
     * rather than a number.
     */
    private fun noOfLinesList(): List<String> {
        return listOf(
            mContext.getString(R.string._1_line),
            mContext.getString(R.string._2_lines),
            mContext.getString(R.string._3_lines),
            mContext.getString(R.string._4_lines)
        )
    }

    private fun setUpLinesAdapter() {
        // A new list shows its first label as chosen, so that is the count sent until another pick.
        poetryLines = noOfLinesList().first()
        binding.rvNumberOfLines.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // The list is built again here, so the adapter holds its own mutable copy. Each pick
            // overwrites poetryLines with the label that was tapped.
            adapter = LinesAdapter(noOfLinesList().toMutableList()) {
                poetryLines = it
            }
        }
    }

    /**
     * Shows the ad slot, then loads a small native ad into nativeAdFrame, with the shimmer
     * container as the loading view.
     */
    private fun showNative() {
            binding.adLayout.root.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                mContext,
                binding.adLayout.shimmerContainerSmall,
                getString(R.string.native_image_generation),
                R.layout.native_small,
                binding.adLayout.nativeAdFrame
            ){}
    }

    /**
     * A new sheet is built on every tap, unlike the shared suggestion dialog. The prompts are
     * requested again first so that deletes made elsewhere appear. The ad slot is hidden while the
     * sheet is showing and restored on dismiss, subject to the remote flag.
     */
    private fun showPromptHistoryBottomSheet() {
        textPromptViewModel.getAllPrompts()
        val bottomSheetDialog = BottomSheetDialog(mContext)
        val promptHistoryBinding =
            BottomSheetPromptHistoryBinding.inflate(LayoutInflater.from(mContext))
        bottomSheetDialog.setContentView(promptHistoryBinding.root)
        bottomSheetDialog.setOnDismissListener {
            activity?.showNativeLayout(binding.adLayout.root,remoteViewModel.getRemoteAdSettings().nativeTextGeneration.isTrue)
        }
        bottomSheetDialog.show()
        binding.adLayout.root.beGone()

        bottomSheetDialog.dismissWithAnimation = true
        // Picking an entry closes the sheet and replaces the prompt box text. Deleting goes
        // through the view model, which then pushes a new list to the observer below. The adapter
        // can also report that it has become empty.
        val adapter = TextPromptHistoryAdapter(arrayListOf(),
            onAdd = {
                bottomSheetDialog.dismiss()
                binding.etPromptMessage.text.clear()
                binding.etPromptMessage.setText(it)
            },
            onDelete = {
                textPromptViewModel.delete(it)
            },
            onItemEmpty = {
                promptHistoryBinding.noHistory.visibility = View.VISIBLE
            }
        )
        promptHistoryBinding.rvPromptHistory.apply {
            layoutManager = LinearLayoutManager(mContext)

            this.adapter = adapter
        }

        // Bound to the sheet, so this observer ends when the sheet closes.
        textPromptViewModel.promptList.observe(bottomSheetDialog) { list ->
            if (list.isEmpty()) {
                promptHistoryBinding.noHistory.visibility = View.VISIBLE
            }
            adapter.updateAdapter(list)
        }
    }

    /**
     * Reuses the lazy dialog, replacing its content and dismiss listener on each call, so only the
     * latest listener is active. For example, the Poetry chip shows the seven poetry entries under
     * the poetry title, and tapping one closes the sheet and puts that text in the prompt box.
     */
    private fun showSuggestions(category: String,suggestionsList: ArrayList<String>) {
        val promptHistoryBinding = BottomSheetPromptHistoryBinding.inflate(LayoutInflater.from(mContext))
        dialog.setContentView(promptHistoryBinding.root)
        dialog.dismissWithAnimation = true
        dialog.setOnDismissListener {
            activity?.showNativeLayout(binding.adLayout.root,remoteViewModel.getRemoteAdSettings().nativeTextGeneration.isTrue)
        }
        dialog.show()
        binding.adLayout.root.beGone()
        val adapter = TextCategoriesAdapter(suggestionsList, onItemClick = {
            dialog.dismiss()
            binding.etPromptMessage.text.clear()
            binding.etPromptMessage.setText(it)
        })
        promptHistoryBinding.tvPromptHistory.text = category
        promptHistoryBinding.rvPromptHistory.apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }

    }

    /**
     * The values run 0.8, 1.0, 1.2 in 500 ms. REVERSE then runs them back to 0.8, so one full
     * grow-and-shrink takes 1000 ms and repeats until it is cancelled.
     */
    private fun startAnimation() {
        animator = ValueAnimator.ofFloat(0.8f, 1.0f, 1.2f).apply {
            duration = 500 // Duration of one pulse
            addUpdateListener { animation ->
                binding.ivVoice.scaleX = animation.animatedValue as Float
                binding.ivVoice.scaleY = animation.animatedValue as Float
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    /**
     * Four callbacks are passed. The first turns the microphone blue and starts the pulse. The
     * second and fourth restore the tint and stop the pulse. The third receives the recognized
     * text.
     */
    private fun startSpeech() {
        speechRecognizer.startSpeechRecognizer({
            binding.ivVoice.setImageTint(R.color.blue)
            startAnimation()
        }, {
            binding.ivVoice.setImageTint(R.color.tint_color)
            stopAnimation()
        }, {
            // An empty result leaves the current prompt unchanged and asks the user to try again.
            // Any other result replaces the prompt.
            if (it != "") {
                binding.etPromptMessage.text.clear()
                binding.etPromptMessage.setText(it)
            } else {
                mContext.showToast(getString(R.string.please_try_again))
            }
        }, {
            stopAnimation()
            binding.ivVoice.setImageTint(R.color.tint_color)
        }
        )
    }

    /**
     * Cancelling stops the pulse wherever it is. The invalidate call asks the icon to redraw.
     */
    private fun stopAnimation() {
        // A recogniser that fails before it is ready never started the pulse.
        if (!::animator.isInitialized) return
        animator.cancel()
        binding.ivVoice.invalidate()
    }

    /**
     * mContext must be set here, before onCreateView and before any lazy field is first used,
     * since they all read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as MainActivity
    }

    /**
     * The steps below all read binding, so inflation must come first. The prompt list is loaded
     * early so the history sheet has data to show.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateTextBinding.inflate(layoutInflater, container, false)
        textPromptViewModel.getAllPrompts()
        checkIfAdAllowed()
        binding.toolbar.tvToolbarTitle.text = mContext.getString(R.string.prompt_for_text)
        binding.toolbar.ivBack.setSafeOnClickListener {
            clearEditText?.invoke()
            findNavController().popBackStack(R.id.homeFragment,false)
        }
        // Each category chip first closes any open suggestion sheet and then fills the shared
        // dialog with its own title and list.
        binding.ivHistory.setSafeOnClickListener {
            showPromptHistoryBottomSheet()
        }
        // Speech starts at once if the permission is already held. Otherwise the request goes
        // through permissionLauncher, which starts speech if the user grants it.
        binding.ivVoice.setSafeOnClickListener {
            if (PermissionUtils.hasPermissions(mContext, Manifest.permission.RECORD_AUDIO)) {
                startSpeech()
            } else {
                launchPermission()
            }
        }
        binding.tvChristmas.setSafeOnClickListener{
            dismissDialog()
            showSuggestions(mContext.getString(R.string.christmas),getChristmasSuggestionsList())
        }
        binding.tvNewyear.setSafeOnClickListener{
            dismissDialog()
            showSuggestions(mContext.getString(R.string.newyear),getNewYearSuggestionsList())
        }
        binding.tvPoetry.setSafeOnClickListener {
            dismissDialog()
            showSuggestions(mContext.getString(R.string.poetry),getPoetrySuggestionsList())
        }
        binding.tvJokes.setSafeOnClickListener {
            dismissDialog()
            showSuggestions(mContext.getString(R.string.jokes),getJokesSuggestionsList())
        }
        binding.tvFunny.setSafeOnClickListener {
            dismissDialog()
            showSuggestions(mContext.getString(R.string.funny),getFunnySuggestionsList())
        }
        binding.tvQuotes.setSafeOnClickListener {
            dismissDialog()
            showSuggestions(mContext.getString(R.string.quotes),getQuotesSuggestionsList())
        }
        binding.tvWish.setSafeOnClickListener {
            dismissDialog()
            showSuggestions(mContext.getString(R.string.wish),getWishesSuggestionsList())
        }
        binding.btnGenerate.setSafeOnClickListener {
           generateText()
        }
        // Sets the starting value of poetryLines, so a generate tap without picking a count sends
        // the first label.
        setUpLinesAdapter()
        // Added to the activity's dispatcher but tied to this view's lifecycle, so system back
        // also pops to homeFragment while this screen is shown.
        mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        return binding.root
    }

    /**
     * Checked on every start, so a purchase made elsewhere takes effect when the user returns
     * here. The watch-ad label is hidden, and a vertical bias of 0.5 centres the generate text in
     * the space it leaves.
     */
    override fun onStart() {
        super.onStart()

        if (ArtPrefs.preferences.isPurchased) {
            binding.ivWatchAd.setImageResource(R.drawable.ic_art_generator)
            binding.ivWatchAd.setImageTint(R.color.white)
            binding.tvWatchAd.visibility = View.GONE
            binding.tvGenerate.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = 0.5f
            }
        }
    }

    /**
     * Stops and destroys the recognizer whenever the screen goes to the background, so a later
     * microphone tap starts speech on it again.
     */
    override fun onStop() {
        super.onStop()
        speechRecognizer.apply {
            stopSpeechRecognizer()
            destroyRecognizer()
        }
    }
}
