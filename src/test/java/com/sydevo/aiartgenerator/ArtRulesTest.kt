/*
 * Checks, on a Robolectric-built MainActivity, the rules behind Home's generation controls and the
 * two prompt histories. home() builds one activity controller lazily, first reading
 * LocalServices.server so the stub server URL is set before the app creates its clients. Each test
 * drives Home's views through the ArtUi helpers, then reads HomeFragment state such as
 * selectedDimension, stylePreset, seeds and generationSteps. The style and advanced-settings
 * checks reach their dialogs through the latest shown dialog, so each helper must run after its
 * click and a settle. The history test uses its own in-memory Room database and two view models,
 * not the activity.
 */
package com.sydevo.aiartgenerator

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.sydevo.aiartgenerator.ArtUi.item
import com.sydevo.aiartgenerator.ArtUi.latestDialog
import com.sydevo.aiartgenerator.ArtUi.nextStarted
import com.sydevo.aiartgenerator.ArtUi.settle
import com.sydevo.aiartgenerator.ArtUi.tap
import com.sydevo.aiartgenerator.data.repository.ArtPromptRepository
import com.sydevo.aiartgenerator.data.repository.TextPromptRepository
import com.sydevo.aiartgenerator.data.room.AppDatabase
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptModel
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptModel
import com.sydevo.aiartgenerator.databinding.BottomSheetAdvancedSettingsBinding
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.ui.activities.PremiumActivity
import com.sydevo.aiartgenerator.ui.adapter.ArtStyleAdapter
import com.sydevo.aiartgenerator.ui.fragments.HomeFragment
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.viewmodel.ArtPromptViewModel
import com.sydevo.aiartgenerator.viewmodel.TextPromptViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The rules under generating, styles and history: daily allowance, ratio sizes, style presets, seed length, history. */
@RunWith(RobolectricTestRunner::class)
class ArtRulesTest {
    /**
     * Built on the first home() call and reused for the rest of that test; later home() calls only
     * look the fragment up again, so a Home rebuilt after a pause or stop is found fresh.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Finds Home as the primary navigation fragment of the nav host, which is itself the
     * activity's primary navigation fragment; the !! and the cast fail at once if the activity is
     * not on Home.
     */
    private fun home(): HomeFragment {
        if (!this::controller.isInitialized) {
            // Read only for its side effect: the lazy server starts and sets aiart.api.base.url
            // before setup() creates the activity.
            LocalServices.server
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
        }
        val host: Fragment = controller.get().supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @Test
    fun dailyAllowanceCountsDownToZeroAndStartsAgainOnANewDay() {
        // The assertions fix a daily limit of 10: 3 hits leave 7. Eight more make 11, yet
        // remainingTries stays at 0 rather than going negative.
        val prefs = ArtPrefs.preferences
        assertEquals("(10 images per day)", home().binding.tvTries.text.toString())
        repeat(3) { prefs.incrementHitCount() }
        // The hits went straight into prefs, not through the screen; the test relies on Home
        // rewriting the label when it resumes.
        controller.pause().resume()
        assertEquals("(7 images left)", home().binding.tvTries.text.toString())
        repeat(8) { prefs.incrementHitCount() }
        assertEquals(0, prefs.remainingTries)
        assertTrue(prefs.isDailyLimitReached)

        // The same count stored under an earlier date no longer applies.
        RuntimeEnvironment.getApplication().getSharedPreferences("art_generator_preferences", Context.MODE_PRIVATE)
            .edit().putString("hit_date", "2000-01-01").commit()
        assertEquals(10, prefs.remainingTries)
        assertFalse(prefs.isDailyLimitReached)
        // The first hit of the new day counts from zero, not from the 11 stored, so 10 - 1 leaves
        // 9.
        prefs.incrementHitCount()
        assertEquals(9, prefs.remainingTries)
    }

    @Test
    fun eachRatioTileGivesAnImageSizeOfItsShape() {
        // Each label maps to width to height, and every side is a multiple of 64. For example,
        // 16:9 gives 1344 x 768, a ratio of 1.75. A swapped label swaps the sides, as 9:16 gives
        // 768 x 1344.
        val expected = mapOf(
            "1:1" to (1024 to 1024), "5:4" to (1152 to 896), "3:2" to (1216 to 832),
            "16:9" to (1344 to 768), "21:9" to (1536 to 640), "4:5" to (896 to 1152),
            "2:3" to (832 to 1216), "9:16" to (768 to 1344), "9:21" to (640 to 1536))
        val list = home().binding.rvAspectRatio
        // Reads each tile's label before tapping it, then takes the size Home recorded. The map is
        // keyed by label, so a repeated label would drop an entry and fail the comparison; order
        // does not matter.
        val seen = (0 until list.adapter!!.itemCount).associate { position ->
            val label = list.item(position).findViewById<android.widget.TextView>(R.id.tv_ratio).text.toString()
            list.tap(position)
            label to home().selectedDimension
        }
        assertEquals(expected, seen)
    }

    /**
     * Each call clicks the style row again and returns the list from the newest dialog, so every
     * tap below acts on a freshly opened list.
     */
    private fun openStyles(): RecyclerView {
        home().binding.relativeStyle.performClick()
        settle()
        return latestDialog().findViewById(R.id.rv_art_style)
    }

    @Test
    fun stylesBecomeServicePresetsAndLockedOnesOpenPremium() {
        // Position 3 gives "anime" and position 0 clears the preset to null, matching the full
        // list checked at the end.
        openStyles().tap(3)
        assertEquals("anime", home().stylePreset)
        openStyles().tap(0)
        assertEquals(null, home().stylePreset)

        val styles = openStyles()
        // A row that showed the "no style" placeholder shows a locked style as a new row does.
        val adapter = styles.adapter as ArtStyleAdapter
        // Both holders are created with view type 0. fresh stays unbound and shows the layout's
        // defaults, while recycled is bound to position 0 and then to 5, so anything the
        // placeholder leaves behind shows up as a difference.
        val (recycled, fresh) = List(2) { adapter.onCreateViewHolder(styles, 0) }
        adapter.onBindViewHolder(recycled, 0)
        adapter.onBindViewHolder(recycled, 5)
        // Compares what the placeholder could change: the image's colour filter and top padding,
        // the label's top margin and the pro badge's visibility.
        fun looks(row: ArtStyleAdapter.ViewHolder) = row.binding.run {
            listOf(ivArt.colorFilter, ivArt.paddingTop, (tvArt.layoutParams as ViewGroup.MarginLayoutParams).topMargin, ivPro.visibility)
        }
        assertEquals(looks(fresh), looks(recycled))
        // For a free user, every position from 5 on starts PremiumActivity and leaves stylePreset
        // at the null set earlier. nextStarted removes one intent per call, so each tap must start
        // its own.
        for (position in 5 until styles.adapter!!.itemCount) {
            styles.tap(position)
            assertEquals(PremiumActivity::class.java.name, nextStarted()?.component?.className)
            assertEquals(null, home().stylePreset)
        }
        latestDialog().dismiss()

        // A purchase made elsewhere unlocks them once Home starts again.
        ArtPrefs.preferences.isPurchased = true
        controller.pause().stop().start().resume()
        settle()
        // With all 18 styles unlocked, each tap sets a preset: null at position 0, then the
        // service names in alphabetical order.
        val presets = (0 until 18).map { position -> openStyles().tap(position); home().stylePreset }
        assertEquals(listOf(null, "3d-model", "analog-film", "anime", "cinematic", "comic-book",
            "digital-art", "enhance", "fantasy-art", "isometric", "line-art", "low-poly",
            "modeling-compound", "neon-punk", "origami", "photographic", "pixel-art", "tile-texture"), presets)
        // No tap after the purchase started an activity; the locked-style loop had already taken
        // every earlier intent.
        assertEquals(null, nextStarted())
    }

    /**
     * Rebinds the sheet's root, found as the parent of the apply button in the newest dialog, so
     * the binding wraps the live views rather than new ones.
     */
    private fun openAdvanced(): BottomSheetAdvancedSettingsBinding {
        home().binding.relativeSettings.performClick()
        settle()
        return BottomSheetAdvancedSettingsBinding.bind(
            latestDialog().findViewById<android.view.View>(R.id.tv_apply).parent as android.view.View)
    }

    @Test
    fun seedTakesAtMostEightCharactersAndCancelRestoresTheDefaults() {
        // Exactly eight characters pass: no toast appears, Apply closes the sheet and seeds
        // becomes 12345678.
        var sheet = openAdvanced()
        sheet.etSeeds.setText("12345678")
        assertEquals(0, ShadowToast.shownToastCount())
        sheet.tvApply.performClick()
        settle()
        assertFalse(latestDialog().isShowing)
        assertEquals(12345678, home().seeds)

        sheet = openAdvanced()
        // Nine characters raise the toast as soon as the text is set; Apply then keeps the sheet
        // open and seeds unchanged.
        sheet.etSeeds.setText("123456789")
        assertTrue(ShadowToast.showedToast("Input exceeds 8 characters!"))
        sheet.tvApply.performClick()
        settle()
        assertTrue(latestDialog().isShowing)
        assertEquals(12345678, home().seeds)
        // An empty field makes Apply store a seed of 0, and the steps picker's first child moves
        // steps from 50 to 49.
        sheet.etSeeds.setText("")
        sheet.stepsPicker.getChildAt(0).performClick()
        sheet.tvApply.performClick()
        settle()
        assertEquals(listOf(0, 49), listOf(home().seeds, home().generationSteps))

        sheet = openAdvanced()
        sheet.cfgPicker.getChildAt(2).performClick()
        sheet.etSeeds.setText("42")
        // Cancel drops the cfg change and the typed 42, and puts back cfg 7, steps 50 and seed 0,
        // so the 49 applied earlier is lost too.
        sheet.tvCancel.performClick()
        settle()
        assertEquals(listOf(7, 50, 0), listOf(home().cfgScale, home().generationSteps, home().seeds))
    }

    @Test
    fun historiesListNewestFirstWithoutRepeats() {
        // Main-thread queries are allowed because isPromptExist is called straight from the test
        // thread, not from a coroutine.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // "dawn" is stored twice. Newest first, the inserts run noon, dawn, dusk, dawn; the
        // expected noon, dawn, dusk keeps only the later dawn.
        val prompts = listOf("dawn", "dusk", "dawn", "noon")
        runBlocking {
            prompts.forEach {
                db.artPromptDao().insert(ArtPromptModel(0, it))
                db.textPromptDao().insert(TextPromptModel(0, it))
            }
        }
        val art = ArtPromptViewModel(ArtPromptRepository(db.artPromptDao()))
        val text = TextPromptViewModel(TextPromptRepository(db.textPromptDao()))
        // Both lists are filled asynchronously, so the test idles the main looper until both
        // values arrive.
        art.getAllPrompts()
        text.getAllPrompts()
        idleUntil { art.promptList.value != null && text.promptList.value != null }
        assertEquals(listOf("noon", "dawn", "dusk"), art.promptList.value!!.map { it.prompt })
        assertEquals(listOf("noon", "dawn", "dusk"), text.promptList.value!!.map { it.prompt })
        // The lookup is case-sensitive: "dusk" matches and "Dusk" does not.
        assertTrue(art.isPromptExist("dusk") && !art.isPromptExist("Dusk"))
        db.close()
    }
}
