package com.sydevo.aiartgenerator.ads

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.beVisible
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.showLog
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

class AdmobBannerAd {

    companion object {
        private var instance: AdmobBannerAd? = null
        fun getInstance(): AdmobBannerAd {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AdmobBannerAd()
                    }
                }
            }
            return instance!!
        }
    }

    private fun adaptiveBannerAdSize(context: Context): AdSize {
        val density = context.resources.displayMetrics.density
        val adWidthPixels = context.resources.displayMetrics.widthPixels.toFloat()
        val deviceHeightPixel = context.resources.displayMetrics.heightPixels.toFloat()


        val adWidth = (adWidthPixels / density).toInt()
        // Ad height is limited to 35% of the screen height in dp
        val adHeight = ((deviceHeightPixel / density).toInt() * 0.35).toInt()

        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
    }

    fun loadAdaptiveBannerAd(
        context: Context,
        parentConstraintLayout: ConstraintLayout,
        mainConstraintLayout: ConstraintLayout,
        shimmerLayout: ShimmerFrameLayout,
        constraintLayout: ConstraintLayout
    ) {
        if (context.isNetworkConnected() && !ArtPrefs.preferences.isPurchased) {
            if (context.getString(R.string.adaptive_banner_id).isNotEmpty()) {
                val adaptiveBannerAd = AdView(context)
                adaptiveBannerAd.adUnitId = context.getString(R.string.adaptive_banner_id)
                parentConstraintLayout.beVisible()
                mainConstraintLayout.beVisible()
                constraintLayout.beVisible()
                constraintLayout.removeAllViews()
                constraintLayout.addView(adaptiveBannerAd)
                val adRequest: AdRequest = AdRequest.Builder().build()
                val size: AdSize = adaptiveBannerAdSize(context)

                adaptiveBannerAd.setAdSize(size)
                adaptiveBannerAd.loadAd(adRequest)
                adaptiveBannerAd.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        showLog("adaptive**", "onAdLoaded")
                        shimmerLayout.beGone()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        showLog("adaptive**", "onAdFailedToLoad:$adError")
                        constraintLayout.beGone()
                        parentConstraintLayout.beGone()
                    }

                }
            }
        }

    }

}
