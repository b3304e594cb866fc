/*
 * Wraps onClickHome as a no-argument function and forwards each call to it directly.
 */
package com.solvoza.user.feature.booking.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DriverBusyHomeAction(private val onClickHome: () -> Unit) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        onClickHome.invoke()
    }
}
