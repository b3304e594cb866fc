/*
 * Marks the pop-up inclusive, so the favourite-place entry itself is removed along with anything
 * above.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

internal object InclusivePopUpToFavPlace : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
