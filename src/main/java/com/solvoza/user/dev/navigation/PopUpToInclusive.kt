/*
 * Options block for a popUpTo call that removes the target destination as well as the entries
 * above it.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
