/*
 * Records each error as a non-fatal exception with Crashlytics, looking up the shared instance on
 * every call.
 */
package com.solvoza.user.core.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseErrorCollectorImpl : ErrorCollector {

    override fun catchError(tag: String, error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    override fun catchError(tag: String, error: Exception) {
        FirebaseCrashlytics.getInstance().recordException(error)

    }

}
