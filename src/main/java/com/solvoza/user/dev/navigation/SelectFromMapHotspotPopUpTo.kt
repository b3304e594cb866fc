/*
 * Navigation options block that pops up to the select-from-map route, inclusively through
 * PopUpToInclusiveSelectFromMapHotspot.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object SelectFromMapHotspotPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // The route is the registered pattern with its placeholders, not filled-in values, and
        // must match it exactly.
        navOptions.popUpTo(
            "select-from-map/{lat-arg}/{long-arg}/{selecting-pickup-arg}/{selecting-dropoff-arg}/{selecting-stop-arg}",
            PopUpToInclusiveSelectFromMapHotspot
        )
    }

}
