package com.sydevo.aiartgenerator.ads

import android.app.Activity
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteAdSettings
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

fun Activity.displayTimeBasedOrOddInterstitial(
    shouldShowTimeBaseAds: Boolean,
    adCounter: Int,
    remoteAdSettings: RemoteAdSettings,
    onAction: () -> Unit
) {
    if (!isNetworkConnected() || ArtPrefs.preferences.isPurchased) {
        onAction()
    } else if (shouldShowTimeBaseAds) {
        AdsManager.getInstance().showAdAfterTime(this, remoteAdSettings, onAction)
    } else if (adCounter.isOdd()) {
        AdsManager.getInstance().showInterstitialWithLoading(this, remoteAdSettings, onAction)
    } else {
        onAction()
    }
}

fun Activity.displayTimeBasedOrEvenInterstitial(
    shouldShowTimeBaseAds: Boolean,
    adCounter: Int,
    remoteAdSettings: RemoteAdSettings,
    onAction: () -> Unit
) {
    if (!isNetworkConnected() || ArtPrefs.preferences.isPurchased) {
        onAction()
    } else if (shouldShowTimeBaseAds) {
        AdsManager.getInstance().showAdAfterTime(this, remoteAdSettings, onAction)
    } else if (adCounter.isEven()) {
        AdsManager.getInstance().showInterstitialWithLoading(this, remoteAdSettings, onAction)
    } else {
        onAction()
    }
}

fun Activity.displayTimeBasedOrEveryTimeInterstitial(
    shouldShowTimeBaseAds: Boolean,
    remoteAdSettings: RemoteAdSettings,
    onAction: () -> Unit
) {
    if (!isNetworkConnected() || ArtPrefs.preferences.isPurchased) {
        onAction()
    } else if (shouldShowTimeBaseAds) {
        AdsManager.getInstance().showAdAfterTime(this, remoteAdSettings, onAction)
    } else {
        AdsManager.getInstance().showInterstitialWithLoading(this, remoteAdSettings, onAction)
    }
}

fun Int.isOdd(): Boolean {
    return this % 2 != 0
}

fun Int.isEven(): Boolean {
    return this % 2 == 0
}
