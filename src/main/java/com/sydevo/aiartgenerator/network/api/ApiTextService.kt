/*
 * Retrofit endpoint posting an ApiTextModel as the JSON body to the chatbot path and parsing the
 * reply into ApiResponseModel.
 */
package com.sydevo.aiartgenerator.network.api

import com.sydevo.aiartgenerator.data.models.ApiResponseModel
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiTextService {

    @POST("chatbot/")
    suspend fun getText(@Body rawJson: ApiTextModel): ApiResponseModel

}
