package com.sydevo.aiartgenerator.utils

import androidx.appcompat.app.AppCompatDelegate
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

object Theming {
    /**
     * The night mode for the stored theme: dark, light, or the system's while none is stored.
     */
    val defaultThemeMode: Int
        get() = when (ArtPrefs.preferences.theme) {
            "theme_dark" -> AppCompatDelegate.MODE_NIGHT_YES
            "theme_light" -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
}
