/*
 * Marks a popUpTo as inclusive, so the target entry is popped too.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveHome : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

}
