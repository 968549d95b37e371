/*
 * Reads ad settings from Firebase Remote Config as JSON and turns them into RemoteAdSettings,
 * either at once from the active values or by fetching and publishing the result through LiveData.
 * Both paths get the config from RemoteRepo, which reapplies settings and defaults on each call.
 * getRemoteAdSettings does no fetch, so it sees fetched values only after getRemoteConfigSplash
 * has activated them.
 */
package com.sydevo.aiartgenerator.network.remoteconfig

import android.app.Activity
import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sydevo.aiartgenerator.R
import javax.inject.Inject

@HiltViewModel
class RemoteViewModel @Inject constructor(
    private val application: Application,
    private val repository: RemoteRepo
) : AndroidViewModel(application) {

    /**
     * Only getRemoteConfigSplash sets this, and only after a successful fetch, so observers see no
     * update on failure.
     */
    var remoteConfig = MutableLiveData<RemoteAdSettings>()

    fun getRemoteAdSettings(): RemoteAdSettings {
        val remoteConfig = repository.getFirebaseRemoteConfig(application)
        val topicName = application.getString(R.string.remote_topic)
        val jsonString = remoteConfig.getString(topicName)
        // A parse failure and a null parse result both fall back to a default RemoteAdSettings().
        return try {
            val parsedConfig = Gson().fromJson(jsonString, RemoteAdSettings::class.java)
            Log.e("TAGRe", "getRemoteConfig: parsed successfully")
            parsedConfig
        } catch (e: Exception) {
            Log.e("TAGRe", "Error parsing remote config: ${e.message}")
            RemoteAdSettings()
        } ?: RemoteAdSettings()
    }

    fun getRemoteConfigSplash(context: Activity) {
        repository.getFirebaseRemoteConfig(context).fetchAndActivate()
            .addOnCompleteListener(context) { task ->
                if (task.isSuccessful) {
                    remoteConfig.value = Gson().fromJson(
                        repository.getFirebaseRemoteConfig(context)
                            .getString(context.getString(R.string.remote_topic)),
                        RemoteAdSettings::class.java
                    )
                    Log.e("TAG", "getRemoteConfigSplash: " + remoteConfig.value.toString())
                }
            }.addOnFailureListener {
                Log.e(
                    "TAG",
                    "getRemoteConfigSplash: " + it.stackTrace + ", reason:" + it.message
                )
            }
    }
}
