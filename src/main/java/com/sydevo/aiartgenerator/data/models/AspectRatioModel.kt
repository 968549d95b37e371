package com.sydevo.aiartgenerator.data.models

/**
 * One aspect ratio: its icon drawable and its label, such as "16:9".
 */
data class AspectRatioModel(val image: Int, val ratio: String)
