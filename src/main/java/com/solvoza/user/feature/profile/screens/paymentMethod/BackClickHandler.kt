/*
 * Forwards each invocation unchanged to the wrapped back-click callback.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

class BackClickHandler(private val onBackClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Trigger your lambda
        onBackClick()
    }
}
