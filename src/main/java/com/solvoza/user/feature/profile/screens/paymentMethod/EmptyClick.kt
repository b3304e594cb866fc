package com.solvoza.user.feature.profile.screens.paymentMethod

/**
 * Click handler that does nothing, for items that must not react.
 */
object EmptyClick : () -> Unit {
    override fun invoke() {
        // No-op (do nothing)
    }
}
