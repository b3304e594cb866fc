/*
 * Function object that opens the payment-method screen for an origin string, dropping any earlier
 * payment-method entry first.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.profile.navigation.navigateToPaymentMethod

internal class PaymentMethodAction(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(from: String) {
        // The options pop to the route pattern in PaymentMethodPopUpOptions, which must match the
        // screen's registered "{pickup}" route.
        navController.navigateToPaymentMethod(
            from,
            navOptions(PaymentMethodPopUpOptions),
        )
    }

}
