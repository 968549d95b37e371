package com.sydevo.aiartgenerator.ads

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.utils.Utils

object NativeAdsManager {

     fun loadAndShowNativeAd(
        context: Activity,
        shimmerLayout: ShimmerFrameLayout,
        adId: String,
        nativeLayout: Int,
        frameLayout: FrameLayout,
        adLoadCallback: ((NativeAd) -> Unit)? = null,
        nativeFailed: (() -> Unit)? = null
    ) {
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
        val nativeLoaded: (NativeAd) -> Unit = { nativeAd ->
            adLoadCallback?.invoke(nativeAd)
            showNativeAd(context, nativeAd, nativeLayout, frameLayout)
        }
        val nativeFailure: () -> Unit = {
            nativeFailed?.invoke()
        }
        loadNative(context, shimmerLayout, adId, frameLayout, nativeLoaded, nativeFailure)
    }


    private fun loadNative(
        context: Activity,
        shimmerLayout: ShimmerFrameLayout,
        adId: String,
        nativeAdLayout: FrameLayout,
        nativeLoaded: ((NativeAd) -> Unit),
        nativeFailed: () -> Unit
    ) {
        val builder = AdLoader.Builder(context, adId)
        builder.forNativeAd {
            // The activity may be gone by the time the ad arrives
            if (context.isDestroyed) {
                it.destroy()
                return@forNativeAd
            } else {
                nativeLoaded.invoke(it)
            }
        }
        val adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                nativeFailed.invoke()
            }
        }

        val adOptions = NativeAdOptions.Builder()
            .build()

        builder.withAdListener(adListener).withNativeAdOptions(adOptions).build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        adView.mediaView?.setMediaContent(nativeAd.mediaContent)
        adView.callToActionView?.let { setBackgroundColor(it) }

        val attribution: View = adView.findViewById(R.id.ad_attribution)
        setBackgroundColor(attribution)

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).isSelected = true
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.headline == null) {
            adView.headlineView?.visibility = View.GONE
        } else {
            adView.headlineView?.visibility = View.VISIBLE
            (adView.headlineView as TextView).isSelected = true
            (adView.headlineView as TextView).text = nativeAd.headline
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.mediaView?.setOnClickListener {
            adView.callToActionView
        }
        adView.setNativeAd(nativeAd)
    }

    private fun setBackgroundColor(view: View) {
        val background: Drawable = view.background
        if (background is ShapeDrawable) {
            background.paint.color =
                Color.parseColor(Utils.nativeAdColor)
        } else if (background is GradientDrawable) {
            background.setColor(Color.parseColor(Utils.nativeAdColor))
        } else if (background is ColorDrawable) {
            background.color =
                Color.parseColor(Utils.nativeAdColor)
        }
    }

    private fun showNativeAd(
        activity: Activity,
        nativeAd: NativeAd,
        nativeLayout: Int,
        nativeAdLayout: FrameLayout
    ) {
        val adView = activity.layoutInflater.inflate(nativeLayout, null) as NativeAdView
        populateNativeAd(nativeAd, adView)
        nativeAdLayout.visibility = View.VISIBLE
        nativeAdLayout.removeAllViews()
        nativeAdLayout.addView(adView)
    }

}
