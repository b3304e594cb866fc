/*
 * Forwards each error, under either overload, to the Firebase collector alone, with no other
 * collector involved.
 */
package com.solvoza.user.core.util

import javax.inject.Inject

class ReleaseErrorCollector @Inject constructor(private val firebaseErrorCollector: FirebaseErrorCollectorImpl) : ErrorCollector {

    override fun catchError(tag: String, error: Throwable) {
        firebaseErrorCollector.catchError(tag, error)
    }

    override fun catchError(tag: String, error: Exception) {
        firebaseErrorCollector.catchError(tag, error)
    }

}
