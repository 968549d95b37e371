package com.sydevo.aiartgenerator.data.models

/**
 * One saved image file, by its absolute path.
 */
data class SavedImagesModel(val imagePath: String)
