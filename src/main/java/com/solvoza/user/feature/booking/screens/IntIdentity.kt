/*
 * Returns its Int argument unchanged, for example 7 gives 7.
 */
package com.solvoza.user.feature.booking.screens

private object IntIdentity : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value
}
