/*
 * Holds the ad configuration fetched as remote JSON, with one RemoteAdDetails entry per ad
 * placement or ad-wide setting. Gson maps each JSON key named in @SerializedName onto the matching
 * property.
 */
package com.sydevo.aiartgenerator.network.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson can
 * then start from these defaults, and a key absent from the JSON keeps its default
 * RemoteAdDetails. A key sent as explicit null is still written as null by Gson's reflection. Only
 * adsTime (time = 10) and nativeAdColor (color "#2d9ea6") get non-default details. Those two are
 * val, so app code cannot reassign them after parsing, while the var entries can be replaced.
 */
data class RemoteAdSettings(
    @SerializedName("splash_banner_ad")
    var splashBannerAd: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("app_open")
    var appOpen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("app_open_splash")
    var appOpenSplash: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_splash")
    var nativeSplash: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_home")
    var nativeHome: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_image_generation")
    var nativeImageGeneration: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_text_generation")
    var nativeTextGeneration: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_saved_images")
    var nativeSavedImages: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_settings")
    var nativeSettings: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_image_settings")
    var nativeImageSettings: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_dialog")
    var nativeDialog: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_editor")
    var nativeEditor: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_preview_image")
    var nativePreviewImage: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("native_onboarding")
    var nativeOnboarding: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_interstitial")
    var splashInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("main_interstitial")
    var mainInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("reward_interstitial")
    var rewardInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("ondemand_interstitial")
    var ondemandInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("show_time_based_ads")
    var shouldShowTimeBasedAds: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("ads_timer")
    val adsTime: RemoteAdDetails = RemoteAdDetails(time = 10),
    @SerializedName("native_ad_color")
    val nativeAdColor: RemoteAdDetails = RemoteAdDetails(color = "#2d9ea6"),

)
