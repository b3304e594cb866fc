/*
 * Empty zero-argument callback, reachable only from code in this file.
 */
package com.solvoza.user.feature.booking

private object InnerEmptyAction5 : () -> Unit {
    override fun invoke() {}
}
