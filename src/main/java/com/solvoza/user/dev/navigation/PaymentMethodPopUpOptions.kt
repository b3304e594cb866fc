/*
 * Pop-up options targeting "payment-method-screen/{pickup}" inclusively, so the old payment-method
 * entry goes before a new one is pushed.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object PaymentMethodPopUpOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        route = "payment-method-screen/{pickup}", popUpToBuilder = InclusivePopUpToPaymentMethod)
}
