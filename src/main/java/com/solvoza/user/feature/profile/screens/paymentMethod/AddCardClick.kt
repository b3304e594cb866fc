/*
 * Forwards each invocation unchanged to the wrapped add-card callback.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

class AddCardClick(
    private val onClickAddCard: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClickAddCard()
    }
}
