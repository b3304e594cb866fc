package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Builder for popUpTo that also removes the target destination itself from the back stack.
 */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }

}
