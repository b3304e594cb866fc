/*
 * Constrain block that places a text element beside the driver image. Its top is aligned with the
 * image's top, its start sits 8dp after the image's end, and its end sits 4dp before the call
 * button's start.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Fills the width between the image and the call button, starting top-aligned. */
private class DriverInfoTextConstraints(
    private val driverImage: ConstrainedLayoutReference,
    private val callBtn: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(driverImage.top); start.linkTo(driverImage.end, margin = 8.dp); end.linkTo(callBtn.start, margin = 4.dp)
        // Width is the leftover span. For example, an image ending at 64dp and a call button
        // starting at 300dp give 300 - 4 - (64 + 8) = 224dp.
        width = Dimension.fillToConstraints
    }
}
