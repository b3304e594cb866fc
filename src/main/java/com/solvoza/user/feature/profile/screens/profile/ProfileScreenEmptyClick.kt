/*
 * Click lambda that does nothing, for places that need a click handler but have no action.
 */
package com.solvoza.user.feature.profile.screens.profile

object ProfileScreenEmptyClick: () -> Unit {
    override fun invoke() = Unit
}
