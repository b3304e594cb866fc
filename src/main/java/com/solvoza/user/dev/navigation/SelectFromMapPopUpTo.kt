/*
 * Navigation options block that pops up to the select-from-map route, inclusively through
 * PopUpToInclusiveSelectFromMap.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object SelectFromMapPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // The route is the registered pattern with its placeholders and must match it exactly for
        // the pop to apply.
        navOptions.popUpTo(
            "select-from-map/{lat-arg}/{long-arg}/{selecting-pickup-arg}/{selecting-dropoff-arg}/{selecting-stop-arg}",
            PopUpToInclusiveSelectFromMap
        )
    }

}
