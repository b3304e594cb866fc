package com.solvoza.user.dev.screens

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

/**
 * A custom [CancellationToken] implementation that always returns a non-canceled token source
 * when cancellation is requested and reports that it has never been canceled.
 */
class RecenterCancellationToken : CancellationToken() {
    /**
     * Registers a listener to be notified of cancellation.
     *
     * In this implementation, this method simply returns a new token from a [CancellationTokenSource]
     * which is never canceled.
     *
     * @param listener The listener to be notified when cancellation is requested.
     * @return A non-canceled [CancellationToken] from a fresh [CancellationTokenSource].
     */
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        // The listener is never stored or called, and the returned token comes from a fresh source
        // that is never cancelled, so callers cannot cancel through this token.
        return CancellationTokenSource().token
    }

    /**
     * Checks whether cancellation has been requested.
     *
     * @return Always returns `false`, indicating that this token will never be canceled.
     */
    override fun isCancellationRequested(): Boolean = false
}
