package com.sydevo.aiartgenerator.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's stored settings, read and written through one shared instance, ArtPrefs.preferences,
 * which initPreferences must create first. Every write is applied at once.
 */
class ArtPrefs private constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * True only while the store reports an acknowledged subscription.
     */
    var isPurchased: Boolean
        @JvmName("isPurchasedValue") get() = sharedPreferences.getBoolean(KEY_PURCHASED, false)
        @JvmName("setPurchasedValue") set(value) = sharedPreferences.edit().putBoolean(KEY_PURCHASED, value).apply()

    var isFirstTime: Boolean
        @JvmName("isFirstTimeValue") get() = sharedPreferences.getBoolean(KEY_FIRST_TIME, true)
        @JvmName("setFirstTimeValue") set(value) = sharedPreferences.edit().putBoolean(KEY_FIRST_TIME, value).apply()

    // The same flags in the call forms that some callers use.
    fun isPurchased() = isPurchased
    fun setPurchased(value: Boolean) { isPurchased = value }
    fun isFirstTime() = isFirstTime
    fun setFirstTime(value: Boolean) { isFirstTime = value }

    /**
     * "jpeg", "png" or "webp"; saved images use it as both format and file extension.
     */
    var imageExtension: String?
        get() = sharedPreferences.getString(KEY_IMAGE_EXTENSION, "jpeg")
        set(value) = sharedPreferences.edit().putString(KEY_IMAGE_EXTENSION, value).apply()

    /**
     * "theme_dark" or "theme_light"; null until the user picks one, which follows the system.
     */
    var theme: String?
        get() = sharedPreferences.getString(KEY_THEME, null)
        set(value) = sharedPreferences.edit().putString(KEY_THEME, value).apply()

    /**
     * Null until it is first set; once set it is kept for every later request.
     */
    var userId: String?
        get() = sharedPreferences.getString(KEY_USER_ID, null)
        set(value) = sharedPreferences.edit().putString(KEY_USER_ID, value).apply()

    /**
     * Free images left today. A count stored under an earlier date no longer applies, so each new
     * day starts again at the full allowance.
     */
    val remainingTries: Int
        get() = (DAILY_FREE_IMAGES - todayHitCount()).coerceAtLeast(0)

    val isDailyLimitReached: Boolean
        get() = remainingTries == 0

    /**
     * Counts one generated image against today's allowance.
     */
    fun incrementHitCount() {
        sharedPreferences.edit()
            .putString(KEY_HIT_DATE, today())
            .putInt(KEY_HIT_COUNT, todayHitCount() + 1)
            .apply()
    }

    private fun todayHitCount(): Int =
        if (sharedPreferences.getString(KEY_HIT_DATE, null) == today()) {
            sharedPreferences.getInt(KEY_HIT_COUNT, 0)
        } else {
            0
        }

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    companion object {
        private const val PREFERENCES_NAME = "art_generator_preferences"
        private const val KEY_PURCHASED = "is_purchased"
        private const val KEY_FIRST_TIME = "is_first_time"
        private const val KEY_IMAGE_EXTENSION = "image_extension"
        private const val KEY_THEME = "theme"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_HIT_DATE = "hit_date"
        private const val KEY_HIT_COUNT = "hit_count"
        private const val DAILY_FREE_IMAGES = 10

        @get:JvmName("preferencesInstance")
        lateinit var preferences: ArtPrefs
            private set

        fun getPreferences() = preferences

        fun initPreferences(context: Context) {
            preferences = ArtPrefs(context.applicationContext)
        }
    }
}
