/*
 * Places an element 2 dp below the phone text reference, with its start 16 dp inside the
 * description box's start instead of the parent's.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PhoneLinkConstraints(
    private val descBox: ConstrainedLayoutReference,
    private val textPhone: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(linkRef: ConstrainScope) {
        linkRef.apply {
            start.linkTo(descBox.start, margin = 16.dp)
            top.linkTo(textPhone.bottom, margin = 2.dp)
        }
    }
}
