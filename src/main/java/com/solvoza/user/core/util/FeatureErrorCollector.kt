/*
 * Sends every error through the debug collector first and then the release collector, for both the
 * Throwable and Exception overloads.
 */
package com.solvoza.user.core.util

import javax.inject.Inject

class FeatureErrorCollector @Inject constructor(
    private val releaseErrorCollector: ReleaseErrorCollector,
    private val debugErrorCollector: DebugErrorCollector
) : ErrorCollector {

    override fun catchError(tag: String, error: Throwable) {
        // The debug collector runs first; if it throws, the release call is skipped.
        debugErrorCollector.catchError(tag, error)
        releaseErrorCollector.catchError(tag, error)
    }

    override fun catchError(tag: String, error: Exception) {
        debugErrorCollector.catchError(tag, error)
        releaseErrorCollector.catchError(tag, error)
    }

}
