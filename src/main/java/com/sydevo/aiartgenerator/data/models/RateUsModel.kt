package com.sydevo.aiartgenerator.data.models

/**
 * One rating choice: the drawables shown when it is not picked and when it is, and its label.
 */
data class RateUsModel(val unSelectedImage: Int, val selectedImage: Int, val text: String)
