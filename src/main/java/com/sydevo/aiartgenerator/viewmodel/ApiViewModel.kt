/*
 * Turns ApiRepository calls into state the UI can observe. getImage and getText launch in
 * viewModelScope, set their own StateFlow to Loading, then write Success for each value the
 * repository emits, or Failure on an upstream error. getFilteredText instead returns a cold Flow
 * that emits a loading response first, then a revised prompt or a failure.
 */
package com.sydevo.aiartgenerator.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.sydevo.aiartgenerator.data.models.ApiArtModel
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import com.sydevo.aiartgenerator.data.models.TextFilterApiResponse
import com.sydevo.aiartgenerator.data.repository.ApiRepository
import com.sydevo.aiartgenerator.utils.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class ApiViewModel @Inject constructor(private val apiRepository: ApiRepository) : ViewModel() {
    var apiArtModel = ApiArtModel()
    val imageStateFlow: MutableStateFlow<ApiState<Any?>> = MutableStateFlow(ApiState.Empty)
    val textStateFlow: MutableStateFlow<ApiState<Any?>> = MutableStateFlow(ApiState.Empty)

    suspend fun getFilteredText(
        prompt: String,
        option: Int = 1
    ): Flow<TextFilterApiResponse> {
        // The flow is cold, so the request runs only when a caller collects it, and again on each
        // new collection.
        return flow {
            emit(TextFilterApiResponse.LoadingResponse)
            apiRepository.getFilteredText(prompt, option)
                .catch { e -> emit(TextFilterApiResponse.FailResponse(e.toString())) }
                .collect {
                    // Only responses carrying a revised prompt are forwarded
                    it.body()?.revisedPrompt?.let { revisedPrompt ->
                        emit(TextFilterApiResponse.SuccessFulResponse(revisedPrompt))
                    }
                }
        }
    }

    fun getImage(token: String, rawJson: ApiArtModel): Job = viewModelScope.launch {
        // Each call resets the shared flow to Loading, and overlapping calls write into the same
        // flow.
        imageStateFlow.value = ApiState.Loading
        apiRepository.getImage(token, rawJson)
            .catch { e ->
                imageStateFlow.value = ApiState.Failure(e)
            }
            .collect {
                // Each emitted value replaces the previous Success.
                imageStateFlow.value = ApiState.Success(it)
            }
    }

    fun getText(rawJson: ApiTextModel): Job = viewModelScope.launch {
        textStateFlow.value = ApiState.Loading
        apiRepository.getText(rawJson)
            .catch { e ->
                textStateFlow.value = ApiState.Failure(e)
            }
            .collect {
                textStateFlow.value = ApiState.Success(it)
            }
    }
}
