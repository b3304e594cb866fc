package com.solvoza.user.core.util

import android.util.Log

/**
 * Writes every error to the log under the caller's tag.
 */
class LogErrorCollectorImpl : ErrorCollector {

    override fun catchError(tag: String, error: Throwable) {
        Log.e(tag, error.message, error)
    }

    override fun catchError(tag: String, error: Exception) {
        Log.e(tag, error.message, error)
    }

}
