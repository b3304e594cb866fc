/*
 * Supplies a cancellation token that never reports a cancel request.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

private class CurrentLocationCancellationToken : CancellationToken() {
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        // Listeners are not kept; a fresh, unrelated token is returned, so registering here never
        // leads to a callback.
        return CancellationTokenSource().token
    }

    override fun isCancellationRequested(): Boolean {
        return false
    }
}
