/*
 * Navigation options block that pops up to the "hotspot-map" route; PopUpToInclusiveHotspotMap
 * makes that destination itself removed too.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object HotspotMapPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("hotspot-map", PopUpToInclusiveHotspotMap)
    }

}
