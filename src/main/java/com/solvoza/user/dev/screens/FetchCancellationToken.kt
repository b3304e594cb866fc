package com.solvoza.user.dev.screens

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

/**
 * A custom cancellation token implementation.
 * Immediately returns a new cancellation token from a non-cancelled source.
 */
class FetchCancellationToken : CancellationToken() {
    /**
     * Registers a listener to be notified when cancellation is requested.
     * In this implementation, the cancellation token returned is from a non-cancelled source.
     * @param listener The listener to register.
     * @return A new non-cancelled token from a CancellationTokenSource.
     */
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
        CancellationTokenSource().token

    /**
     * Checks whether cancellation has been requested.
     * Always returns false as this token is always non-cancelled.
     */
    override fun isCancellationRequested(): Boolean = false
}
