/*
 * Adapts a transaction-click callback into a function object; each call runs the callback once.
 */
package com.solvoza.user.feature.profile.screens.referNearn

class ReferralTransactionClick(private val onClickTransaction: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClickTransaction.invoke()
    }

}
