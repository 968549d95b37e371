package com.sydevo.aiartgenerator.network.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and keep these values for
 * JSON fields that are missing.
 */
data class RemoteAdDetails(
    @SerializedName("value")
    @get:JvmName("isTrueValue") val isTrue: Boolean = false,
    @SerializedName("time")
    val time: Long = 10,
    @SerializedName("color")
    val color: String = "#FFFD8F00"
) {
    // The call form of the Splash screen's ad checks.
    fun isTrue() = isTrue
}
