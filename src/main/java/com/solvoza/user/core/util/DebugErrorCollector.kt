/*
 * Reports each error to two collectors in turn, the log collector and then the Firebase collector,
 * for both overloads.
 */
package com.solvoza.user.core.util

import javax.inject.Inject

class DebugErrorCollector @Inject constructor(
    private val logErrorCollector: LogErrorCollectorImpl,
    private val firebaseErrorCollector: FirebaseErrorCollectorImpl
) : ErrorCollector {

    override fun catchError(tag: String, error: Throwable) {
        // The log call runs first, so it still happens even if the Firebase call then throws.
        logErrorCollector.catchError(tag, error)
        firebaseErrorCollector.catchError(tag, error)
    }

    override fun catchError(tag: String, error: Exception) {
        logErrorCollector.catchError(tag, error)
        firebaseErrorCollector.catchError(tag, error)
    }

}
