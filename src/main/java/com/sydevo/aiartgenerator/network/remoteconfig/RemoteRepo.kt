/*
 * Configures the shared Firebase Remote Config instance with a 10-second fetch interval and a JSON
 * default for the ad topic.
 */
package com.sydevo.aiartgenerator.network.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.sydevo.aiartgenerator.R

class RemoteRepo {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    fun getFirebaseRemoteConfig(context: Context): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Before any fetch activates, getString on the topic key returns this JSON of
        // RemoteAdSettings(), so parsing still succeeds.
        remoteConfig.setDefaultsAsync(mapOf(context.getString(R.string.remote_topic) to Gson().toJson(RemoteAdSettings())))
        return remoteConfig
    }

}
