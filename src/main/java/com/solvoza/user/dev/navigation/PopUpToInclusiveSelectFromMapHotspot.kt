/*
 * Pop-up builder block that sets inclusive, so the target destination itself is popped as well.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveSelectFromMapHotspot: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }

}
