/*
 * Loads saved images from the repository and exposes them in LiveData as a list that grows.
 * getImages must be called to fill imagesList, and each emitted model is appended and the list
 * posted again.
 */
package com.sydevo.aiartgenerator.viewmodel

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydevo.aiartgenerator.data.models.SavedImagesModel
import com.sydevo.aiartgenerator.data.repository.ImagesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class ImageViewModel @Inject constructor(
    private val context: Application, private val imagesRepository: ImagesRepository
) : AndroidViewModel(context) {

    private val _imagesList = MutableLiveData<ArrayList<SavedImagesModel>>()
    val imagesList: LiveData<ArrayList<SavedImagesModel>> = _imagesList


    fun getImages() = viewModelScope.launch {

        // Each call makes a fresh list, so a reload starts empty. The same instance is posted
        // every time and keeps changing after observers receive it.
        val images = ArrayList<SavedImagesModel>()

        imagesRepository.fetchImages(context).catch { e -> Log.e("TAG", "getImages: " + e) }.collect { model ->
            Log.e("TAG", "getImages: " + model.imagePath)
            images.add(model)
            _imagesList.postValue(images)
        }
    }
}
