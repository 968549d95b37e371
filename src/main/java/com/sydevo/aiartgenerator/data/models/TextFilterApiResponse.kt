package com.sydevo.aiartgenerator.data.models

/**
 * States of one text-filter request, in the order a collector sees them: LoadingResponse first,
 * then either the filtered prompt or the failure message.
 */
sealed class TextFilterApiResponse {
    object LoadingResponse : TextFilterApiResponse()
    data class SuccessFulResponse(val result: String) : TextFilterApiResponse()
    data class FailResponse(val message: String) : TextFilterApiResponse()
}
