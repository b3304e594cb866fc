/*
 * A Play services CancellationToken that never reports cancellation. Registering a listener
 * returns a new, unrelated token, so the listener is never called.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class LocationNoCancelToken : CancellationToken() {
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {return CancellationTokenSource().token}
    override fun isCancellationRequested(): Boolean {return false}
}
