/*
 * Posts prompt and option as query parameters to the text-filter endpoint; the Response wrapper
 * means HTTP errors don't throw, so callers check isSuccessful.
 */
package com.sydevo.aiartgenerator.network.api

import com.sydevo.aiartgenerator.data.models.ApiResponseOfTextFilter
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiTextFilteredService {


    @POST("textfilter?")
    suspend fun getFilteredText(
        @Query("prompt") prompt: String,
        @Query("option") option: Int
    ): Response<ApiResponseOfTextFilter>

}
