/*
 * Marks the pop-up inclusive, so the booking entry itself is removed, not only entries above it.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.PopUpToBuilder

internal object InclusivePopUpToBooking : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
