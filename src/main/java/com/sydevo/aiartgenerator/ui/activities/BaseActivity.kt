package com.sydevo.aiartgenerator.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's secondary screens (splash, settings, image settings, image preview).
 */
abstract class BaseActivity : AppCompatActivity()
