package com.sydevo.aiartgenerator.data.models

import com.google.gson.annotations.SerializedName

/**
 * JSON body of the text request. userId is the stored id from ArtPrefs, which is null until the
 * text screen first creates it; Gson leaves a null id out.
 */
data class ApiTextModel(
    @SerializedName("user_id") var userId: String?,
    @SerializedName("prompt") var prompt: String
)
