/*
 * Exposes stored art prompts to the UI as LiveData and passes inserts, deletes and existence
 * checks to the repository. promptList has no value until getAllPrompts starts collecting, and
 * writes run as viewModelScope coroutines.
 */
package com.sydevo.aiartgenerator.viewmodel

import android.util.Log
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydevo.aiartgenerator.data.repository.ArtPromptRepository
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ArtPromptViewModel @Inject constructor(private val artPromptRepository: ArtPromptRepository) :
    ViewModel() {


    private val _promptsList = MutableLiveData<List<ArtPromptModel>>()
    val promptList: LiveData<List<ArtPromptModel>
            > = _promptsList

    fun insert(artPromptModel: ArtPromptModel) = viewModelScope.launch {
        artPromptRepository.insert(artPromptModel)
    }

    fun delete(artPromptModel: ArtPromptModel) = viewModelScope.launch {
        artPromptRepository.delete(artPromptModel)
    }

    /**
     * Each call adds another collector. distinctBy keeps the first entry for each prompt text, so
     * for [a(new), b, a(old)] only a(new) and b are posted. An error is logged and ends
     * collection.
     */
    fun getAllPrompts() = viewModelScope.launch {
        artPromptRepository.getAllPrompts().catch { e ->
            Log.e("TAG", "getAllPrompts: " + e.message)
        }.map { list -> list.distinctBy { it.prompt } }.collect {
            // The DAO already gives the newest first.
            _promptsList.postValue(it)
        }
    }

    /**
     * Runs on the calling thread and returns the repository's result directly.
     */
    fun isPromptExist(promptMessage: String): Boolean = artPromptRepository.isPromptExist(promptMessage)

}
