/*
 * Injectable wrapper that forwards a prompt and option straight to the text-filter endpoint and
 * returns its Retrofit Response.
 */
package com.sydevo.aiartgenerator.network.api

import javax.inject.Inject

class ApiTextFilterServiceImpl @Inject constructor(
    private val apiTextFilteredService: ApiTextFilteredService
) {
    suspend fun getFilteredText(prompt: String, option: Int) =
        apiTextFilteredService.getFilteredText(prompt, option)
}
