package com.solvoza.user.feature.booking.components

/**
 * Standalone no-op () -> Unit action.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing on every call, so it can fill a required click or dismiss callback.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
