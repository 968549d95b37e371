/*
 * Injectable facade over the art, chat and text-filter Retrofit services; each method passes its
 * arguments through unchanged.
 */
package com.sydevo.aiartgenerator.network.api

import com.sydevo.aiartgenerator.data.models.ApiArtModel
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import javax.inject.Inject

class ApiArtServiceImpl @Inject constructor(
    private val apiArtService: ApiArtService,
    private val apiTextService: ApiTextService,
    private val apiFilterService: ApiTextFilteredService
) {
    /**
     * The caller owns the returned ResponseBody and must read or close it.
     */
    suspend fun getImage(token:String,rawJson: ApiArtModel) = apiArtService.getImage(token, rawJson)
    suspend fun getText(rawJson: ApiTextModel) = apiTextService.getText(rawJson)
    suspend fun getFilteredText(prompt: String, option: Int) =
        apiFilterService.getFilteredText(prompt, option)
}
