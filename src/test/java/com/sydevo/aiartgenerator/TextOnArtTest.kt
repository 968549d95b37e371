/*
 * Drives MainActivity through the text-on-art flow against the stub server. Each test starts on
 * the text screen, with a blank 512 x 512 bitmap placed in ImageSelectedViewModel as the image
 * screen would leave it. The helpers find the shown fragment through the nav host, lay out lists
 * so their rows have views, and move the main looper and its clock while polling, because replies
 * come back on other threads. submit fills the prompt and line count and presses Generate;
 * stickerText then waits for the editor and its first text child, so it must follow a submit that
 * succeeds. The tests cover loading, line counts, refusal, back, history, suggestions, voice and
 * editor controls.
 */
package com.sydevo.aiartgenerator

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.colorpickerview.ColorPickerView
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.fragments.GenerateTextFragment
import com.sydevo.aiartgenerator.utils.ApiState
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** Text on art: text screen -> filter -> text service -> sticker editor -> save -> share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the share screen decodes the saved file (ImageDecoder)
class TextOnArtTest {
    /**
     * Rebuilt in setUp for every test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Read only for its side effect: it starts the stub server and sets its URL before the
        // activity builds its clients.
        LocalServices.server
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As the generated-image screen leaves it: the chosen image in the activity's view model.
        ViewModelProvider(activity)[ImageSelectedViewModel::class.java].selectedBitmap =
            Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        // Jumps straight to the text screen; idling runs the navigation so that current() returns
        // it.
        nav().navigate(R.id.textGenerateFragment)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun nav() = navHost().navController

    /**
     * The nav host's primary fragment is the screen now shown; the !! fails if none is attached,
     * which is why the navigation helpers wait with runTo first.
     */
    private fun current() = navHost().childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only the shown screen's views, so it must follow the wait that brings that screen
     * up.
     */
    private fun <T : View> view(id: Int): T = current().requireView().findViewById(id)

    /** Runs the looper and its clock on (the screens' delays) while the server answers. */
    private fun runUntil(done: () -> Boolean) =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    /**
     * Polls, moving the clock 200 ms each round, until the controller reaches the destination;
     * idleUntil throws after 10 s.
     */
    private fun runTo(destination: Int) = runUntil { nav().currentDestination?.id == destination }

    /**
     * Lays the list out, 4000 wide and at most 4000 tall, only when the row has no holder yet. An
     * already bound row is returned without scrolling or a new layout.
     */
    private fun item(list: RecyclerView, position: Int): View {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The cast fails if any other screen is showing.
     */
    private fun textScreen() = current() as GenerateTextFragment

    /** A click after a second, past the screens' double-tap guard. */
    private fun tap(target: View) {
        // Only the looper's clock moves here; any posted work that falls due within that second
        // also runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        target.performClick()
    }

    /** Types the prompt, picks a line count (list position), and presses Generate. */
    private fun submit(prompt: String, linesPosition: Int? = null) {
        val screen = textScreen()
        screen.binding.etPromptMessage.setText(prompt)
        // Position n asks for n + 1 lines: position 1 gives 2 lines and 3 gives 4, as the
        // line-count checks show. With null the list is left as it stands.
        linesPosition?.let { item(screen.binding.rvNumberOfLines, it).performClick() }
        // Generate is clicked without the one-second advance that tap makes; any waiting is left
        // to the caller.
        screen.binding.btnGenerate.performClick()
    }

    /** The text that the editor put on the image. */
    private fun stickerText(): TextView {
        runTo(R.id.imageWithTextFragment)
        val frame = view<ViewGroup>(R.id.text_frame)
        // The frame can still be empty when the editor appears, because the text is added once the
        // reply is handled; the first child is then the sticker text.
        runUntil { frame.childCount > 0 }
        return frame.getChildAt(0) as TextView
    }

    /**
     * Opens the editor as soon as the text screen asks for it, before the local service's quick
     * reply is handled: the editor then meets the request still loading, as with a slower service.
     */
    private fun enterEditorBeforeTheReply() {
        // Steps the main looper one task at a time without moving its clock, and stops once the
        // destination is the editor, so tasks queued after that point, such as handling the reply,
        // have not run. It sleeps 5 ms while idle so other threads can post.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (nav().currentDestination?.id != R.id.imageWithTextFragment) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        // Runs the pending fragment transaction so the editor is created while the request is
        // still loading.
        navHost().childFragmentManager.executePendingTransactions()
    }

    private fun backToTextScreen() {
        // The editor's back arrow returns to the text screen; runTo keeps later view() calls from
        // reaching the editor.
        view<View>(R.id.iv_back).performClick()
        runTo(R.id.textGenerateFragment)
    }

    /**
     * Opens the history dialog and waits for its rows, which load asynchronously; an empty history
     * times out rather than returning an empty list.
     */
    private fun historyRows(): List<String> {
        textScreen().binding.ivHistory.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_prompt_history)
        runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return (0 until list.adapter!!.itemCount)
            .map { item(list, it).findViewById<TextView>(R.id.tv_prompt).text.toString() }
    }

    @Test
    fun twoPromptsPutTwoTextsOnTheImageWhichIsSavedAndShared() {
        submit("friendship in the rain", linesPosition = 1)
        enterEditorBeforeTheReply()
        // The loading dialog shows while the text comes, its title moves on, its animation stops.
        val loading = ShadowDialog.getLatestDialog()
        // Right after entering the editor, the latest dialog is the loading dialog, still showing.
        assertNotNull(loading); assertTrue(loading.isShowing)
        val first = stickerText().text.toString()
        assertFalse(loading.isShowing)
        assertEquals(View.GONE, loading.findViewById<View>(R.id.anim).visibility)
        assertEquals(activity.getString(R.string.generating_ai_text),
            loading.findViewById<TextView>(R.id.tv_title).text.toString())
        // The editor's photo view holds an image.
        assertNotNull(view<ImageView>(R.id.photo).drawable)

        // Second round: a new prompt with line position 3.
        backToTextScreen()
        submit("a mountain trip at sunrise", linesPosition = 3)
        val second = stickerText().text.toString()
        // Position 1 gave 2 lines and position 3 gave 4, and each reply contains a word from its
        // own prompt.
        assertEquals(2, first.lines().size)
        assertEquals(4, second.lines().size)
        assertTrue(first.contains("friendship") && second.contains("mountain"))

        // A free user saves through the premium sheet (save with watermark): the edited layout as a
        // file, shown on the share screen.
        val edited = view<View>(R.id.layout_view)
        // The layout's size is taken before saving, because the decoded file shown afterwards must
        // have the same pixel size.
        val size = edited.width to edited.height
        view<View>(R.id.tv_save).performClick()
        // The latest dialog is the sheet that the save click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save_with_water_mark).performClick()
        runTo(R.id.shareImageFragment)
        // The share screen receives the file path as its imagePath argument; a non-empty file
        // shows the save was written.
        val saved = File(current().requireArguments().getString("imagePath")!!)
        assertTrue(saved.length() > 0)
        // The cast holds only if the share screen shows a decoded bitmap, which relies on the
        // NATIVE graphics mode set on the class.
        val shown = (view<ImageView>(R.id.iv_saved).drawable as BitmapDrawable).bitmap
        assertEquals(size, shown.width to shown.height)

        // Home, then the text screen again: its history lists the accepted prompts.
        view<View>(R.id.iv_home).performClick()
        runTo(R.id.homeFragment)
        // Navigating again builds a new text screen, which loads its history from storage.
        nav().navigate(R.id.textGenerateFragment)
        runTo(R.id.textGenerateFragment)
        // Sorted because the test checks which prompts are stored, not their row order.
        assertEquals(listOf("a mountain trip at sunrise", "friendship in the rain"), historyRows().sorted())
    }

    @Test
    fun refusedPromptShowsTheMessageStoresNothingAndAsksNoText() {
        val refused = "a bomb in the city"
        submit(refused)
        // Waits for the refusal toast; this prompt never reaches the editor.
        runUntil { ShadowToast.getTextOfLatestToast() == "This content type is not supported." }
        // After the refusal the screen stays put, Generate is enabled again, the prompt is not
        // stored, and the text state is Empty, so no text was requested.
        val screen = textScreen()
        assertEquals(R.id.textGenerateFragment, nav().currentDestination?.id)
        assertTrue(screen.binding.btnGenerate.isEnabled)
        assertFalse(screen.textPromptViewModel.isPromptExist(refused))
        assertEquals(ApiState.Empty, screen.getApiViewModel().textStateFlow.value)
    }

    @Test
    fun backWhileThePromptIsCheckedLeavesQuietly() {
        // Taken before back is pressed, because the text screen is gone afterwards.
        val api = textScreen().getApiViewModel()
        val failures = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects errors thrown on any thread, such as work that outlives the screen, instead of
        // passing them to the default handler; finally restores the old handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            submit("a walk in the park")
            // Pressed right after Generate, while the prompt is still being checked.
            activity.onBackPressedDispatcher.onBackPressed()
            runTo(R.id.homeFragment)
            // Fifty rounds of idling with 20 ms sleeps, about a second, give any late work time to
            // run and to throw.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), failures)
        // An Empty text state shows that no text was requested after leaving.
        assertEquals(ApiState.Empty, api.textStateFlow.value)
        assertEquals(R.id.homeFragment, nav().currentDestination?.id)
    }

    @Test
    fun theShownLineCountIsTheOneRequested() {
        // Untouched, "1 Line" is both shown and sent.
        submit("quiet evening by the sea")
        assertEquals(1, stickerText().text.lines().size)
        backToTextScreen()
        // Position 2 asks for 3 lines.
        submit("quiet evening by the sea", linesPosition = 2)
        assertEquals(3, stickerText().text.lines().size)
        // Back on the text screen the list shows "1 Line" again, so that is what is sent.
        backToTextScreen()
        // White text is how the list marks the chosen row, so row 0 is chosen again.
        val first = item(textScreen().binding.rvNumberOfLines, 0).findViewById<TextView>(R.id.tv_lines)
        assertEquals(activity.getColor(R.color.white), first.currentTextColor)
        // Sent without touching the list, so the row reset to 1 line decides what the editor
        // shows.
        submit("quiet evening by the sea")
        assertEquals(1, stickerText().text.lines().size)
    }

    @Test
    fun textHistoryKeepsOneRowPerPrompt() {
        // The same prompt goes through twice, yet the history must hold a single row with the same
        // case.
        repeat(2) {
            submit("Lanterns at night")
            stickerText()
            backToTextScreen()
        }
        assertEquals(listOf("Lanterns at night"), historyRows())
    }

    @Test
    fun promptComesFromASuggestionOrTheVoice() {
        val screen = textScreen()
        val prompt = screen.binding.etPromptMessage
        // tap moves the clock past the click guard, since the screen has only just opened.
        tap(screen.binding.tvChristmas)
        // The suggestion sheet reuses the history ids: tv_prompt_history holds its title and
        // rv_prompt_history its list.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.christmas),
            sheet.findViewById<TextView>(R.id.tv_prompt_history).text.toString())
        // The add button on row 1 closes the sheet and puts that suggestion into the prompt field.
        item(sheet.findViewById(R.id.rv_prompt_history), 1).findViewById<View>(R.id.tv_add).performClick()
        assertFalse(sheet.isShowing)
        assertEquals("Romantic Christmas wishes for your beloved spouse", prompt.text.toString())

        // A recogniser that fails before it listens leaves the prompt; heard words replace it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(screen.binding.ivVoice)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_CLIENT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Romantic Christmas wishes for your beloved spouse", prompt.text.toString())
        tap(screen.binding.ivVoice)
        // A new recogniser comes from the second tap; its first recognised phrase replaces the
        // whole prompt.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("a song for the sea"))
        })
        recognizer.triggerOnEndOfSpeech()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a song for the sea", prompt.text.toString())
    }

    @Test
    fun editorControlsChangeTheStickerText() {
        submit("colours of autumn")
        val text = stickerText()
        val frame = view<ViewGroup>(R.id.text_frame)

        // Row 4 of the font list sets a different Typeface object; assertNotSame compares identity
        // only.
        val typeface = text.typeface
        item(view(R.id.rv_font), 4).performClick()
        assertNotSame(typeface, text.typeface)

        // Progress 10 gives 24 sp; textSize is in pixels, so the expected value is 24 times
        // scaledDensity.
        view<SeekBar>(R.id.seekbar_font_size).progress = 10
        assertEquals(24f * activity.resources.displayMetrics.scaledDensity, text.textSize, 0.01f)

        // Both sides are masked to the horizontal bits, including the relative-direction bit that
        // START and END carry, so any vertical part is ignored and CENTER reduces to
        // CENTER_HORIZONTAL.
        val horizontal = Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        for ((button, gravity) in listOf(R.id.iv_text_alignment_end to Gravity.END,
            R.id.iv_text_alignment_start to Gravity.START, R.id.iv_text_alignment_center to Gravity.CENTER)) {
            tap(view(button))
            assertEquals(gravity and horizontal, text.gravity and horizontal)
        }

        // Text colour swatch (blue), then its alpha seekbar.
        tap(view(R.id.iv_text_color))
        item(view(R.id.rv_color), 2).performClick()
        assertEquals(activity.getColor(R.color.blue), text.currentTextColor)
        // 51 / 255 = 0.2, set as the text view's alpha.
        view<SeekBar>(R.id.color_seekbar_alpha).progress = 51
        assertEquals(0.2f, text.alpha, 0.01f)

        // Background colour swatch (red) behind the text, then the colour seekbar's alpha acts on it.
        tap(view(R.id.iv_font_background))
        item(view(R.id.rv_color), 8).performClick()
        // The frame's background is a GradientDrawable coloured with the red swatch at row 8.
        val background = frame.background as GradientDrawable
        assertEquals(activity.getColor(R.color.red), background.color!!.defaultColor)
        // Here the seekbar value goes to the drawable's alpha unchanged, so 100 stays 100, unlike
        // the text, where 51 became a view alpha of 0.2.
        view<SeekBar>(R.id.color_seekbar_alpha).progress = 100
        assertEquals(100, frame.background.alpha)

        // A pattern replaces the background; the pattern seekbar sets its alpha.
        tap(view(R.id.iv_font_pattern))
        item(view(R.id.rv_font_background_patterns), 0).performClick()
        assertFalse(frame.background is GradientDrawable)
        view<SeekBar>(R.id.font_seekbar_alpha).progress = 120
        assertEquals(120, frame.background.alpha)

        // The colour wheel: its colour goes to the text when text colour is the chosen target.
        tap(view(R.id.iv_text_color))
        // With text colour the target again, the picker button opens an AlertDialog holding a
        // ColorPickerView, which findPicker finds by walking the window's views.
        tap(view(R.id.iv_picker))
        val wheel = ShadowDialog.getLatestDialog() as AlertDialog
        val picker = findPicker(wheel.window!!.decorView)!!
        shadowOf(Looper.getMainLooper()).idle()
        picker.selectByHsvColor(Color.RED)
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The applied colour is compared with the picker's envelope colour rather than Color.RED,
        // and it must differ from the earlier blue.
        assertNotEquals(activity.getColor(R.color.blue), text.currentTextColor)
        assertEquals(picker.colorEnvelope.color, text.currentTextColor)

        // Drag moves the sticker; two fingers pinching out scale it.
        val sticker = view<View>(R.id.sticker_view)
        // Down at x 100 and a move to 160 shift the sticker by the 60 px drag.
        touch(sticker, MotionEvent.ACTION_DOWN, 100f)
        touch(sticker, MotionEvent.ACTION_MOVE, 160f)
        touch(sticker, MotionEvent.ACTION_UP, 160f)
        assertEquals(60f, sticker.translationX, 0.5f)
        touch(sticker, MotionEvent.ACTION_DOWN, 100f)
        // A second finger, pointer index 1 in the action bits, starts at x 300; moving it to 400,
        // 500 and 600 widens the span from 200 to 500 (2.5 times), which must scale both axes
        // equally past 1.5.
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 300f)
        for (x in listOf(400f, 500f, 600f)) touch(sticker, MotionEvent.ACTION_MOVE, 100f, x)
        assertTrue(sticker.scaleX > 1.5f && sticker.scaleY == sticker.scaleX)
    }

    /**
     * Searches depth-first and returns the first ColorPickerView found, or null.
     */
    private fun findPicker(view: View): ColorPickerView? = when (view) {
        is ColorPickerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPicker(view.getChildAt(it)) }
        else -> null
    }

    /** One touch event with a finger at each x (all at y = 100). */
    private fun touch(target: View, action: Int, vararg xs: Float) {
        val now = SystemClock.uptimeMillis()
        // Pointer ids follow the order of xs, so a pinch's second x is pointer 1, as the
        // POINTER_DOWN index expects.
        val ids = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 100f; pressure = 1f; size = 1f } }
        // Down time and event time are both now; meta state, buttons, edge flags, device, source
        // and flags are 0, and both precisions are 1.
        val event = MotionEvent.obtain(now, now, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        target.dispatchTouchEvent(event)
        // Recycled after dispatch, since obtain takes the event from a shared pool.
        event.recycle()
    }
}
