package com.sydevo.aiartgenerator.network.api

import com.sydevo.aiartgenerator.data.models.ApiResponseModel
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import javax.inject.Inject

class ApiTextServiceImpl @Inject constructor(
    private val apiTextService: ApiTextService
) {

    /**
     * Forwards to getText despite its name. HTTP errors throw.
     */
    suspend fun getImage(rawJson: ApiTextModel): ApiResponseModel =
        apiTextService.getText(rawJson)


}
