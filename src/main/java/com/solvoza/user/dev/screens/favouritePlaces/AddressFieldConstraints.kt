/*
 * Constrains an element to sit 21 dp below the given reference and flush with the parent's start
 * edge. Callers apply it by calling the object on a ConstrainScope.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AddressFieldConstraints(private val addressRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(addressRef.bottom, margin = 21.dp)
            start.linkTo(parent.start)
        }
    }
}
