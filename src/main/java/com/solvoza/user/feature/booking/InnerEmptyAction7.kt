/*
 * Do-nothing function value, private to this file, usable as a callback.
 */
package com.solvoza.user.feature.booking

private object InnerEmptyAction7 : () -> Unit {
    override fun invoke() {}
}
