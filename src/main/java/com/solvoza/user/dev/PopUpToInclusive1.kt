/*
 * Makes a popUpTo call remove its target destination as well.
 */
package com.solvoza.user.dev

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive1 : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
