/*
 * Retrofit endpoint that posts an ApiArtModel body with an Authorization header and returns the
 * raw, unparsed response body.
 */
package com.sydevo.aiartgenerator.network.api

import com.sydevo.aiartgenerator.data.models.ApiArtModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiArtService {

    @POST("v1/generation/stable-diffusion-xl-1024-v0-9/text-to-image")
    suspend fun getImage(
        @Header("Authorization") token: String,
        @Body rawJson: ApiArtModel
    ): ResponseBody

}
