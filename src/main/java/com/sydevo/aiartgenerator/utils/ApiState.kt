/*
 * Represents an API call as empty, loading, succeeded with data, or failed with a Throwable.
 */
package com.sydevo.aiartgenerator.utils

/**
 * Sealed class for API state
 */
sealed class ApiState<out T> {
    object Empty : ApiState<Nothing>()
    class Success<out T>(val data: T) : ApiState<T>()
    class Failure(val errorMessage: Throwable) : ApiState<Nothing>()
    object Loading : ApiState<Nothing>()
}
