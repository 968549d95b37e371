package com.sydevo.aiartgenerator.utils

import android.os.Build

/**
 * Each check is true on that Android version and every later one.
 */
object Versioning {
    fun isQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
