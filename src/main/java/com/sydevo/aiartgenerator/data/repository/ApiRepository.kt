/*
 * Wraps each call to the injected service in a cold flow that emits that call's single result.
 * flowOn moves the call onto the IO dispatcher. Nothing runs until a collector subscribes, and a
 * thrown exception reaches that collector.
 */
package com.sydevo.aiartgenerator.data.repository

import com.sydevo.aiartgenerator.data.models.ApiArtModel
import com.sydevo.aiartgenerator.data.models.ApiResponseModel
import com.sydevo.aiartgenerator.data.models.ApiResponseOfTextFilter
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import com.sydevo.aiartgenerator.network.api.ApiArtServiceImpl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Response

class ApiRepository @Inject constructor(private val apiArtServiceImpl: ApiArtServiceImpl) {

    fun getText(rawJson: ApiTextModel): Flow<ApiResponseModel> =
        flow { emit(apiArtServiceImpl.getText(rawJson)) }.flowOn(Dispatchers.IO)

    /**
     * Emits the whole Retrofit Response, so the caller must check the status and the nullable body
     * itself; the other two methods emit the result directly.
     */
    fun getFilteredText(prompt: String, option: Int): Flow<Response<ApiResponseOfTextFilter>> =
        flow { emit(apiArtServiceImpl.getFilteredText(prompt, option)) }.flowOn(Dispatchers.IO)

    /**
     * The token is handed to the service unchanged, on each collection.
     */
    fun getImage(token: String, rawJson: ApiArtModel): Flow<ResponseBody> =
        flow { emit(apiArtServiceImpl.getImage(token, rawJson)) }.flowOn(Dispatchers.IO)

}
