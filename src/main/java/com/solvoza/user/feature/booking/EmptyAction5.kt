/*
 * No-op callback object; private, so visible only inside this file.
 */
package com.solvoza.user.feature.booking

private object EmptyAction5 : () -> Unit {
    override fun invoke() {}
}
