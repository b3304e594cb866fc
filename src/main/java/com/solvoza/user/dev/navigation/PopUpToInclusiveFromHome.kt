/*
 * Pop-up builder block that sets inclusive, so the target destination is popped as well.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveFromHome : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }

}
