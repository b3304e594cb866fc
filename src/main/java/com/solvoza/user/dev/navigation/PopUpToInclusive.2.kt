package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Marks a popUpTo as inclusive, so the target destination is removed as well.
 */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {

    override fun invoke(popup: PopUpToBuilder) {
        popup.inclusive = true
    }

}
