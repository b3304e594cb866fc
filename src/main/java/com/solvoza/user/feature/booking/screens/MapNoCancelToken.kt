/*
 * The same never-cancelling token as LocationNoCancelToken. isCancellationRequested is always
 * false, and any listener passed in is dropped in favour of a fresh token.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class MapNoCancelToken : CancellationToken() {
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {return CancellationTokenSource().token}
    override fun isCancellationRequested(): Boolean {return false}
 }
