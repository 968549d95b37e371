/*
 * Exposes saved text prompts to the UI through promptList and forwards insert and delete to the
 * repository in viewModelScope coroutines. Nothing reaches promptList until getAllPrompts starts
 * collecting the repository flow, and each emitted list is reduced to the first entry per prompt
 * text before it is posted. isPromptExist calls the repository directly and returns on the
 * caller's thread.
 */
package com.sydevo.aiartgenerator.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydevo.aiartgenerator.data.repository.TextPromptRepository
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class TextPromptViewModel @Inject constructor(private val textPromptRepository: TextPromptRepository):ViewModel(){

    private val _promptsList = MutableLiveData<List<TextPromptModel>>()
    val promptList: LiveData<List<TextPromptModel>> = _promptsList

    fun insert(textPromptModel: TextPromptModel) = viewModelScope.launch {
        textPromptRepository.insert(textPromptModel)
    }

    fun delete(textPromptModel: TextPromptModel) = viewModelScope.launch {
        textPromptRepository.delete(textPromptModel)
    }
    fun isPromptExist(promptMessage: String): Boolean {
        return textPromptRepository.isPromptExist(promptMessage)
    }


    /**
     * Each call launches another collector, so calling it twice posts every list twice; an
     * upstream error is logged and ends collection, leaving promptList at its last value.
     */
    fun getAllPrompts() = viewModelScope.launch {
        textPromptRepository.getAllPrompts()
            .catch { e ->
                Log.e("TAG", "getAllPrompts: " + e.message)
            }
            .map { list ->
                val seen = HashSet<String>()
                val result = mutableListOf<TextPromptModel>()

                // Keeps the first occurrence of each prompt in input order, so prompts [a, b, a]
                // give [a, b].
                for (item in list) {
                    if (seen.add(item.prompt)) { // if prompt not seen, add to result
                        result.add(item)
                    }
                }
                result
            }
            .collect { promptsList ->
                // The DAO already gives the newest first.
                _promptsList.postValue(promptsList)
            }
    }

}
