/*
 * Single shared callback object whose invocation has no effect at all.
 */
package com.solvoza.user.feature.booking.components

internal object LocationBlockNoOp : () -> Unit {
    override fun invoke() {
    }
}
