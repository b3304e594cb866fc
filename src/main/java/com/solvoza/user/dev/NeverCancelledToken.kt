/*
 * Gives Play services tasks a token whose cancel listeners are dropped: each registration returns
 * a fresh token from a new source, so no listener ever runs.
 */
package com.solvoza.user.dev

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

// Cancellation token that never reports a cancellation request.
class NeverCancelledToken internal constructor() : CancellationToken() {
    override fun isCancellationRequested(): Boolean = false

    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
        CancellationTokenSource().token
}
