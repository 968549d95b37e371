/*
 * Injectable pass-through to the chatbot endpoint; Retrofit parses the body directly into
 * ApiResponseModel, so no Response wrapper reaches the caller.
 */
package com.sydevo.aiartgenerator.network.api

import com.sydevo.aiartgenerator.data.models.ApiResponseModel
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import javax.inject.Inject

class ApiTextServiceImpl @Inject constructor(
    private val apiTextService: ApiTextService
) {

    /**
     * HTTP errors throw.
     */
    suspend fun getText(rawJson: ApiTextModel): ApiResponseModel =
        apiTextService.getText(rawJson)


}
