/*
 * Lists the app's private ArtGenerator folder on the IO dispatcher and emits one SavedImagesModel
 * path for each file found.
 */
package com.sydevo.aiartgenerator.data.repository

import android.content.Context

import com.sydevo.aiartgenerator.data.models.SavedImagesModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ImagesRepository {

    suspend fun fetchImages(context: Context): Flow<SavedImagesModel> =
        flow {
            // listFiles returns null when the folder is missing or unreadable, and the flow then
            // completes without emitting.
            File(context.filesDir.absolutePath + "/ArtGenerator").listFiles()
                ?.forEach { file -> emit(SavedImagesModel(file.path)) } ?: return@flow
        }.flowOn(Dispatchers.IO)
}
