package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

/**
 * popUpTo option that also removes the target destination itself from the back stack.
 */
private object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
