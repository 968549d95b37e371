package com.sydevo.aiartgenerator.data.models

/**
 * One art style: its preview drawable, its name, and whether it can be picked (false means locked
 * behind premium).
 */
data class ArtModel(val artImage: Int, val artName: String, val isPurchased: Boolean)
