/*
 * Represents an operation's state: loading, success carrying data, or failure carrying an
 * exception.
 */
package com.solvoza.user.core.data

sealed class Response<out T> {
    object Loading : Response<Nothing>()
    data class Success<out T>(val data: T) : Response<T>()
    data class Failure(val err: Exception) : Response<Nothing>()
}
