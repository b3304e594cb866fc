/*
 * Empty action object; its private modifier limits use to this file.
 */
package com.solvoza.user.feature.booking

private object InnerEmptyAction9 : () -> Unit {
    override fun invoke() {}
}
