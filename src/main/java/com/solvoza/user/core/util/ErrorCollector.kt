/*
 * Contract for reporting an error under a tag, with Exception and Throwable overloads.
 */
package com.solvoza.user.core.util

interface ErrorCollector {

    fun catchError(tag: String, error: Exception)
    fun catchError(tag: String, error: Throwable)

}
