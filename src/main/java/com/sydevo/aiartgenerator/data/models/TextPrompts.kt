/*
 * A Gson-mapped prompt text; constructor callers who omit weight get 0.5f.
 */
package com.sydevo.aiartgenerator.data.models

import com.google.gson.annotations.SerializedName

data class TextPrompts(@SerializedName("text") var text: String, @SerializedName("weight") var weight: Float = 0.5f)
