package com.sydevo.aiartgenerator.data.models

import com.google.gson.annotations.SerializedName

/**
 * JSON body of the text-to-image request. ApiArtModel() gives the defaults: a 1024 x 1024 image,
 * cfg scale 7, 50 steps, one sample, seed 0 and no style preset (the app's Gson sends it as null).
 */
data class ApiArtModel(
    @SerializedName("text_prompts") var textPrompts: ArrayList<TextPrompts> = arrayListOf(),
    @SerializedName("cfg_scale") var cfgScale: Int = 7,
    @SerializedName("height") var height: Int = 1024,
    @SerializedName("width") var width: Int = 1024,
    @SerializedName("samples") var samples: Int = 1,
    @SerializedName("steps") var steps: Int = 50,
    @SerializedName("seed") var seed: Int = 0,
    @SerializedName("style_preset") var stylePreset: String? = null
)
