package com.sydevo.aiartgenerator.core

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatDelegate
import com.sydevo.aiartgenerator.utils.Theming
import com.sydevo.aiartgenerator.utils.dismissIfNoInternet
import com.sydevo.aiartgenerator.utils.registerNetworkCallbacks
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AppClass : Hilt_AppClass() {

    override fun onCreate() {
        super.onCreate()
        ArtPrefs.initPreferences(this)
        // The stored light/dark choice applies from the first screen on.
        AppCompatDelegate.setDefaultNightMode(Theming.defaultThemeMode)
        // The no-internet dialog closes by itself once the network is back.
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallbacks(this,
            onNetworkAvailableListener = { Handler(mainLooper).post { dismissIfNoInternet() } })
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                isActivityRunning = true
            }

            override fun onActivityPaused(activity: Activity) {
                isActivityRunning = false
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        /**
         * True while one of the app's activities is in the foreground (resumed), so ads are only
         * shown over a visible screen.
         */
        var isActivityRunning = false
            private set
    }
}
