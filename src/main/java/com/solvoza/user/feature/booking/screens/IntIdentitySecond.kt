/*
 * Identity mapping for Int: invoke(3) returns 3, and every input passes through.
 */
package com.solvoza.user.feature.booking.screens

private object IntIdentitySecond : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value
}
