package com.sydevo.aiartgenerator.data.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the text filter. A revisedPrompt of "400" means the prompt was refused.
 */
data class ApiResponseOfTextFilter(@SerializedName("revisedPrompt") var revisedPrompt: String?)
