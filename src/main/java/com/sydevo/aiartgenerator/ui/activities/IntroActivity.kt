/*
 * Runs a three-page onboarding carousel that auto-advances every five seconds, changes the title
 * and description for each page, and may show a native ad depending on a remote config flag.
 * onCreate builds the pager, its listeners and the auto-scroll runnable. onResume posts that
 * runnable and onPause removes it, so the timer runs only while the screen is in the foreground.
 * Done and Skip both call moveToNextActivity, which reads stored preferences to pick the next
 * screen and then finishes this one. If the ad fails to load, the pager's constraints are changed
 * to use the freed space.
 */
package com.sydevo.aiartgenerator.ui.activities

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.databinding.ActivityIntroBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.adapter.ViewPagerAdapter
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class IntroActivity : Hilt_IntroActivity() {
    private val binding by lazy { ActivityIntroBinding.inflate(layoutInflater) }
    /**
     * Stays null until onCreate assigns it, and startAutoScroll and stopAutoScroll do nothing
     * while it is null.
     */
    private var runnable: Runnable? = null
    private val remoteViewModel by viewModels<RemoteViewModel>()
    /**
     * Bound to the main looper, so each posted auto-scroll step runs on the UI thread, where the
     * pager may be changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Adjusts the layout constraints of the ViewPager when no ad is available:
     * its height is set to 55% of the parent and its vertical bias to 0.4.
     */
    private fun changeConstraintsOfViewPagerOnAdUnavailable() {
        val constraintSet = ConstraintSet()
        // Cloning the root's current constraints keeps every other view's constraints unchanged
        // when the set is applied back.
        constraintSet.clone(binding.root)

        constraintSet.constrainPercentHeight(R.id.viewpager, 0.55f)
        constraintSet.applyTo(binding.root)

        // The bias is set after applyTo because applying the set writes back the bias captured by
        // the clone.
        val params = binding.viewpager.layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = 0.4f
        binding.viewpager.layoutParams = params
    }

    /**
     * Checks if a native ad is allowed on this screen and shows it if so.
     */
    private fun checkIfAdAllowed() {
        val adContainer: ShimmerFrameLayout =
            binding.root.findViewById(R.id.shimmer_container_small)
        // The remote config flag decides whether the onboarding native ad is requested at all;
        // loadAd runs only through this helper.
        loadOrShowNativeLayout(
            binding.adLayout.root,
            binding.adLayout.root,
            adContainer,
            remoteViewModel.getRemoteAdSettings().nativeOnboarding.isTrue,
            loadAd = {
                showNative()
            }
        )
    }

    /**
     * Updates the displayed title and description based on the given page position.
     */
    private fun selectTextOnPosition(position: Int) {
        // Positions outside 0..2 leave the previous text in place.
        when (position) {
            0 -> {
                binding.tvTitle.text = getString(R.string.how_to_generate_art)
                binding.tvDescription.text =
                    getString(R.string.first_enter_prompt_you_want_to_create_art)
            }

            1 -> {
                binding.tvTitle.text = getString(R.string.add_text_on_art)
                binding.tvDescription.text =
                    getString(R.string.text_edit_options_style_colors_backgrounds)
            }

            2 -> {
                binding.tvTitle.text = getString(R.string.get_the_final_result)
                binding.tvDescription.text = getString(R.string.you_think_we_draw)
            }
        }
    }

    private fun showNative() {
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            this,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_onboarding_screen),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame,
            nativeFailed = { changeConstraintsOfViewPagerOnAdUnavailable() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        checkIfAdAllowed()

        val images = listOf(
            R.raw.intro_page1, R.raw.intro_page2, R.raw.intro_page3
        )
        val adapter = ViewPagerAdapter(images)

        binding.viewpager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { _, _ -> }.attach()


        // Let pages draw outside the padding and disable the overscroll effect
        binding.viewpager.clipToPadding = false
        binding.viewpager.clipChildren = false
        binding.viewpager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Page 2 is the last of the three images, so only Done is offered there.
                if (position == 2) {
                    binding.tvDone.visibility = View.VISIBLE
                    binding.tvNext.visibility = View.GONE
                    binding.tvSkip.visibility = View.GONE
                }
                if (position == 0 || position == 1) {
                    binding.tvDone.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                    binding.tvSkip.visibility = View.VISIBLE
                }
                selectTextOnPosition(position)
            }
        })


        binding.tvDone.setSafeOnClickListener {
            moveToNextActivity()
        }

        binding.tvSkip.setSafeOnClickListener {
            moveToNextActivity()
        }
        binding.tvNext.setSafeOnClickListener {
            // Wraps around: from page 2, nextItem is 3, which equals images.size, so the pager
            // jumps to 0 without animation; otherwise it animates forward.
            val nextItem = binding.viewpager.currentItem + 1
            if (nextItem == images.size) {
                binding.viewpager.setCurrentItem(0, false)
            } else {
                binding.viewpager.setCurrentItem(nextItem, true)
            }
        }
        // Each auto-scroll step moves on as Next does, then posts the following step.
        runnable = object : Runnable {
            override fun run() {
                val nextItem = binding.viewpager.currentItem + 1
                // With three images, page 2 gives nextItem 3, so the call is setCurrentItem(0,
                // false), an instant jump back; pages 0 and 1 animate to the next page.
                binding.viewpager.setCurrentItem(if (nextItem == images.size) 0 else nextItem, nextItem != images.size)
                // The runnable posts itself again, so the chain continues until removeCallbacks in
                // stopAutoScroll breaks it.
                handler.postDelayed(this, AUTO_SCROLL_DELAY)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending step here, paired with posting in onResume, keeps only one chain
        // alive across pause and resume cycles.
        stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }


    private fun startAutoScroll() {
        runnable?.let {
            // The first step comes AUTO_SCROLL_DELAY after resuming, not at once.
            handler.postDelayed(it, AUTO_SCROLL_DELAY)
        }
    }

    private fun stopAutoScroll() {
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Handles navigation to the next activity based on preferences and premium purchase status.
     */
    private fun moveToNextActivity() {
        when {
            // The flag is cleared before navigating, so later runs skip the permission screen and
            // take one of the other branches.
            ArtPrefs.preferences.isFirstTime -> {
                ArtPrefs.preferences.isFirstTime = false
                startActivity(Intent(this, PermissionActivity::class.java))
            }

            ArtPrefs.preferences.isPurchased -> {
                startActivity(Intent(this, MainActivity::class.java))
            }

            else -> {
                // Users who have not purchased are sent to the premium screen with fromSplash set
                // to true.
                startActivity(Intent(this, PremiumActivity::class.java)
                    .putExtra("fromSplash", true))
            }
        }
        // Finishing removes the intro from the back stack whichever branch ran, so Back does not
        // return to it.
        finish()
    }

    companion object {
        /**
         * Milliseconds between automatic page advances, also used as the first delay after each
         * resume.
         */
        private const val AUTO_SCROLL_DELAY = 5000L
    }
}
