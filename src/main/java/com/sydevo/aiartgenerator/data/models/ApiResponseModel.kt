/*
 * Gson maps the JSON field "response" into one mutable string.
 */
package com.sydevo.aiartgenerator.data.models

import com.google.gson.annotations.SerializedName

data class ApiResponseModel(@SerializedName("response") var response: String)
