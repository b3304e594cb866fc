/*
 * Wraps onClickRetry as a no-argument function and forwards each call to it directly.
 */
package com.solvoza.user.feature.booking.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DriverBusyRetryAction(private val onClickRetry: () -> Unit) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        onClickRetry.invoke()
    }
}
