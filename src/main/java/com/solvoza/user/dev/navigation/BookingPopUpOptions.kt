/*
 * Pop-up options that clear back to the booking route pattern, inclusively, so a new booking entry
 * does not stack on an old one.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object BookingPopUpOptions : (NavOptionsBuilder) -> Unit {
    /**
     * This text must match the booking destination's registered pattern exactly, placeholders
     * included, or popUpTo finds nothing to pop.
     */
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        route = "booking/{pickup}/{source-id-arg}/{last-4-arg}/{source-brand}/{payment-mode}/{selected-payment-mode}",
        popUpToBuilder = InclusivePopUpToBooking
    )
}
