/*
 * Forwards each emitted ApiState to the matching ImageWithTextFragment callback, so the fragment
 * reacts to loading, error and result states.
 */
package com.sydevo.aiartgenerator.ui.fragments

import com.sydevo.aiartgenerator.data.models.ApiResponseModel
import com.sydevo.aiartgenerator.utils.ApiState
import kotlinx.coroutines.flow.FlowCollector

class ImageStateCollector(private val fragment: ImageWithTextFragment) :
    FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        // Success must carry an ApiResponseModel, or the cast throws ClassCastException; Empty is
        // ignored.
        when (value) {
            is ApiState.Loading -> fragment.showLoading()
            is ApiState.Failure -> fragment.handleError(value.errorMessage)
            is ApiState.Success -> fragment.handleResponse(value.data as ApiResponseModel)
            is ApiState.Empty -> {}
        }
    }
}
