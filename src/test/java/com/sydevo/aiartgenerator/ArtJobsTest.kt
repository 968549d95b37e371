/*
 * Robolectric tests that drive MainActivity by clicks and typed text. They check the images in
 * ImageSelectedViewModel, the ApiArtModel that was sent, the daily count in ArtPrefs, the history
 * dialog and the files on disk. setUp builds a fresh activity for each test. The helpers read the
 * screen shown in the nav host, press Back, and run one generation from prompt to a shown image.
 * The tests wait through settle and idleUntil between steps, because generating and saving finish
 * in coroutines and not at once.
 */
package com.sydevo.aiartgenerator

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sydevo.aiartgenerator.ArtUi.item
import com.sydevo.aiartgenerator.ArtUi.latestDialog
import com.sydevo.aiartgenerator.ArtUi.nextStarted
import com.sydevo.aiartgenerator.ArtUi.settle
import com.sydevo.aiartgenerator.ArtUi.tap
import com.sydevo.aiartgenerator.component.NoInternetDialog
import com.sydevo.aiartgenerator.databinding.BottomSheetAdvancedSettingsBinding
import com.sydevo.aiartgenerator.ui.activities.ImagePreviewActivity
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.activities.SavedImagesActivity
import com.sydevo.aiartgenerator.ui.fragments.FinalImageFragment
import com.sydevo.aiartgenerator.ui.fragments.GenerateImageFragment
import com.sydevo.aiartgenerator.ui.fragments.HomeFragment
import com.sydevo.aiartgenerator.ui.fragments.ShareImageFragment
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** Art from prompt to saved file as a new user goes through it in MainActivity, against the local services. */
@RunWith(RobolectricTestRunner::class)
class ArtJobsTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        LocalServices.server
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    /**
     * The activity's primary navigation fragment is the nav host, and the screen shown is the
     * host's own primary navigation fragment. Either !! fails the test if that fragment is absent.
     */
    private fun current(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    private val home get() = current() as HomeFragment
    /**
     * Scoped to the activity, so this is the instance that generateImageRequest clears and the
     * screens fill.
     */
    private val images get() = ViewModelProvider(activity)[ImageSelectedViewModel::class.java]

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    private fun generate(prompt: String, ratioPosition: Int = 0) {
        home.binding.etPromptMessage.setText(prompt)
        // The ratio is picked by its tile position in the aspect-ratio list.
        home.binding.rvAspectRatio.tap(ratioPosition)
        home.binding.btnGenerate.performClick()
        // Waits until the image screen is shown and a bitmap is selected, which happens only once
        // the request has come back.
        idleUntil { current() is GenerateImageFragment && images.selectedBitmap != null }
        settle()
    }

    /**
     * Opens the history dialog from Home and reads each row's prompt in adapter order. The dialog
     * is left open for the caller.
     */
    private fun historyTexts(): List<String> {
        home.binding.ivHistory.performClick()
        settle()
        val list = latestDialog().findViewById<RecyclerView>(R.id.rv_prompt_history)
        return (0 until list.adapter!!.itemCount)
            .map { list.item(it).findViewById<TextView>(R.id.tv_prompt).text.toString() }
    }

    @Test
    fun twoPromptsWithTwoRatiosGiveTheirSizesNewestFirstAndABlankPromptIsRefused() {
        // The image size is read from the selected bitmap: tile 3 (16:9) gives 1344 × 768, and
        // tile 7 (9:16) swaps the two.
        generate("a red fox in snow", 3) // 16:9
        assertEquals(listOf(1344, 768), images.selectedBitmap!!.let { listOf(it.width, it.height) })
        back()
        generate("a tall lighthouse", 7) // 9:16
        assertEquals(listOf(768, 1344), images.selectedBitmap!!.let { listOf(it.width, it.height) })
        // Two images taken from the daily ten leave eight.
        assertEquals(8, ArtPrefs.preferences.remainingTries)
        // Home has been shown again; Back on the final image still returns to the images.
        (current() as GenerateImageFragment).requireView().findViewById<View>(R.id.tv_skip).performClick()
        settle()
        // From the final image, Back returns to the image screen; the next Back returns to Home.
        back()
        assertTrue(current() is GenerateImageFragment)
        back()
        // The repeated prompt is not stored again, because generateImageRequest checks
        // isPromptExist first. History still holds two entries, newest first.
        generate("a red fox in snow")
        back()
        assertEquals(listOf("a tall lighthouse", "a red fox in snow"), historyTexts())
        latestDialog().dismiss()

        // A prompt of only spaces is refused with a toast and Home stays. The count stays at 7,
        // left after the three images made above.
        home.binding.etPromptMessage.setText("   ")
        home.binding.btnGenerate.performClick()
        settle()
        assertEquals(activity.getString(R.string.please_enter_any_prompt), ShadowToast.getTextOfLatestToast())
        assertTrue(current() is HomeFragment)
        assertEquals(7, ArtPrefs.preferences.remainingTries)
    }

    @Test
    fun generateMoreAddsAnImageOnlyTheLastTileOffersMoreAndATapSelects() {
        generate("a castle on a hill")
        val screen = current() as GenerateImageFragment
        val row = screen.requireView().findViewById<RecyclerView>(R.id.rv_images)
        // Tile 0 is tapped for size 2 and tile 1 for size 3, so each tap is on the newest tile.
        // The loop waits for the list to grow by one each time.
        for (size in 2..3) {
            row.tap(size - 2, R.id.generate_more)
            idleUntil { images.imagesList.size == size }
            settle()
        }
        // Three images spent three of the ten tries.
        assertEquals(7, ArtPrefs.preferences.remainingTries)
        // Only the last tile shows generate_more.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            (0..2).map { row.item(it).findViewById<View>(R.id.generate_more).visibility })
        // Tapping a tile selects its bitmap; assertSame checks that it is the very object held in
        // the list.
        row.tap(0)
        assertSame(images.imagesList[0], images.selectedBitmap)
    }

    @Test
    fun spentAllowanceOpensPremiumAndOfflineShowsTheDialogWithoutATry() {
        home.binding.etPromptMessage.setText("a quiet lake")
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the offline dialog shows, and no try is counted.
        shadowOf(cm).setDefaultNetworkActive(false)
        home.binding.btnGenerate.performClick()
        settle()
        assertTrue(latestDialog() is NoInternetDialog)
        assertEquals(10, ArtPrefs.preferences.remainingTries)
        assertTrue(current() is HomeFragment)

        // Ten increments spend today's allowance, so the next generate opens PremiumActivity
        // instead of sending a request.
        repeat(10) { ArtPrefs.preferences.incrementHitCount() }
        shadowOf(cm).setDefaultNetworkActive(true)
        home.binding.btnGenerate.performClick()
        settle()
        assertEquals(PremiumActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(current() is HomeFragment)
    }

    @Test
    fun styleAdvancedSettingsAndRatioShapeTheRequest() {
        home.binding.relativeStyle.performClick()
        settle()
        // Style tile 3 is Anime; the request carries the preset in lowercase.
        latestDialog().findViewById<RecyclerView>(R.id.rv_art_style).tap(3) // Anime
        assertEquals("Anime", home.binding.tvSelectedArtStyle.text.toString())

        home.binding.relativeSettings.performClick()
        settle()
        val sheet = BottomSheetAdvancedSettingsBinding.bind(
            latestDialog().findViewById<View>(R.id.tv_apply).parent as View)
        sheet.ivSeedInfo.performClick()
        settle()
        assertEquals(activity.getString(R.string.what_is_seed),
            latestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        latestDialog().dismiss()
        (sheet.cfgPicker.getChildAt(2)).performClick() // cfg + 1
        (sheet.stepsPicker.getChildAt(0)).performClick() // steps - 1
        sheet.etSeeds.setText("12345678")
        sheet.etNegativePrompt.setText("blurry")
        sheet.tvApply.performClick()
        settle()

        val api = home.apiViewModel
        // Tile 2 is 3:2, which is sent as 1216 × 832.
        generate("a lantern at night", 2) // 3:2
        val sent = api.apiArtModel
        assertEquals("anime", sent.stylePreset)
        // One step up on cfg and one step down on steps give 8 and 49; the seed is sent as typed.
        assertEquals(listOf(8, 49, 12345678, 1216, 832),
            listOf(sent.cfgScale, sent.steps, sent.seed, sent.width, sent.height))
        // The prompt is sent with weight 0.5 and the negative prompt with weight -1.
        assertEquals(listOf("a lantern at night" to 0.5f, "blurry" to -1f),
            sent.textPrompts.map { it.text to it.weight })

        // Leaving the text screen clears the prompt and its settings, the negative prompt too.
        current().requireView().findViewById<View>(R.id.tv_text_on_art).performClick()
        settle()
        back()
        // Only the new prompt is sent; the negative prompt set earlier is gone.
        generate("a lantern at dawn")
        assertEquals(listOf("a lantern at dawn"), api.apiArtModel.textPrompts.map { it.text })
    }

    @Test
    fun historyPickFillsThePromptAndDeleteRemovesIt() {
        generate("first prompt")
        back()
        generate("second prompt")
        back()
        historyTexts()
        val list = latestDialog().findViewById<RecyclerView>(R.id.rv_prompt_history)
        // Rows are newest first, so row 0 is "second prompt". Clearing it leaves "first prompt",
        // which tv_add then writes into the prompt field.
        list.tap(0, R.id.iv_clear)
        assertEquals(1, list.adapter!!.itemCount)
        list.tap(0, R.id.tv_add)
        assertEquals("first prompt", home.binding.etPromptMessage.text.toString())
        assertEquals(listOf("first prompt"), historyTexts())
    }

    @Test
    fun voiceAsksForTheMicrophoneAndFillsThePrompt() {
        // With the rationale flag set, the first denial shows the alert, and its positive button
        // asks again.
        shadowOf(activity.packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        home.binding.ivVoice.performClick()
        answerPermission(PackageManager.PERMISSION_DENIED)
        (latestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle()
        // The grant is given to the shadow app before the reply, so the check made after it also
        // passes. Starting voice input then creates the recogniser read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        answerPermission(PackageManager.PERMISSION_GRANTED)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Ready-for-speech runs onBeginOfSpeech. The first match in the results becomes the
        // prompt.
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("a spoken dragon"))
        })
        settle()
        assertEquals("a spoken dragon", home.binding.etPromptMessage.text.toString())
    }

    /** Answers the pending microphone request as the system's permission screen would. */
    private fun answerPermission(result: Int) {
        settle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Delivers the reply as a permission result under the request's own code, with the asked
        // names and one grant value, as the system screen would.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
            request.requestCode, android.app.Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        settle()
    }

    // The share screen shows the file through ImageDecoder: native graphics, and a test JVM with
    // --add-opens java.base/java.io=ALL-UNNAMED (ParcelFileDescriptor.close reflects on it).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun saveWithWatermarkWritesTheImageThenShareExportAndDelete() {
        generate("a paper boat", 5) // 4:5, 896 x 1152
        (current() as GenerateImageFragment).requireView().findViewById<View>(R.id.tv_skip).performClick()
        settle()
        val final = current() as FinalImageFragment
        final.requireView().findViewById<View>(R.id.tv_save).performClick()
        settle()
        latestDialog().findViewById<View>(R.id.tv_save_with_water_mark).performClick()
        // Saving draws the layout and writes the file on IO, so the test waits for the share
        // screen.
        idleUntil { current() is ShareImageFragment }
        val share = current() as ShareImageFragment
        val path = share.requireArguments().getString("imagePath")!!
        // The default extension is jpeg, and the app's copy lives in filesDir/ArtGenerator, as
        // saveLayoutAsImage builds it.
        assertTrue(path.startsWith(File(activity.filesDir, "ArtGenerator").path) && path.endsWith(".jpeg"))
        assertHasArtShape(File(path))
        val view = share.requireView()
        assertTrue(view.findViewById<android.widget.ImageView>(R.id.iv_saved).drawable != null)

        view.findViewById<View>(R.id.iv_share).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent that carries the image.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)

        view.findViewById<View>(R.id.iv_export).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.saved_to_gallery) }
        val pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
        // Export writes a second copy into the public Pictures/ArtGenerator folder; single()
        // checks that exactly one file is there.
        assertHasArtShape(File(pictures, "ArtGenerator").listFiles()!!.single())

        view.findViewById<View>(R.id.iv_delete).performClick()
        settle()
        // Deleting removes the saved file and returns to Home.
        assertFalse(File(path).exists())
        assertTrue(current() is HomeFragment)
    }

    /** The file is the 4:5 art with no empty margin: its height is its width's 5/4, to a pixel. */
    private fun assertHasArtShape(file: File) {
        val bitmap = BitmapFactory.decodeFile(file.path)
        // The height is compared with width × 1152 / 896, within one pixel. For example, a file
        // 448 px wide must be 576 ± 1 px high.
        assertEquals(bitmap.width * 1152 / 896f, bitmap.height.toFloat(), 1f)
    }

    @Test
    fun savedImagesListsFilesAndPreviewSharesAndDeletes() {
        // The files are written straight into filesDir/ArtGenerator, the folder that the
        // saved-images screen lists.
        val folder = File(activity.filesDir, "ArtGenerator").apply { mkdirs() }
        val files = (1..2).map { i ->
            File(folder, "ArtGenerator_$i.png").also { f ->
                f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val saved = Robolectric.buildActivity(SavedImagesActivity::class.java).setup().get()
        val grid = saved.findViewById<RecyclerView>(R.id.rv_saved_images)
        // The grid fills only after the files are read, so the test waits for both items.
        idleUntil { grid.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, saved.findViewById<View>(R.id.no_history).visibility)
        grid.tap(0)
        val open = nextStarted()!!
        assertEquals(ImagePreviewActivity::class.java.name, open.component!!.className)
        // The tile's order is not assumed; the path only has to be one of the two files.
        val path = open.getStringExtra("imagePath")!!
        assertTrue(path in files.map { it.path })

        // The preview is built from the intent that was caught, so it opens that path.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, open).setup().get()
        preview.findViewById<View>(R.id.tv_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()!!.action)
        preview.findViewById<View>(R.id.tv_delete).performClick()
        settle()
        assertFalse(File(path).exists())
        // Deleting removes the file, closes the preview and shows a toast.
        assertTrue(preview.isFinishing)
        assertEquals(preview.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast())
    }
}
