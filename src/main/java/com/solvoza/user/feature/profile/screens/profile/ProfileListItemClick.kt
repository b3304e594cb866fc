/*
 * Click lambda for a list item that only forwards each call to the callback it wraps.
 */
package com.solvoza.user.feature.profile.screens.profile

class ProfileListItemClick(private val onClick: () -> Unit): () -> Unit {
    override fun invoke() {
        onClick()
    }
}
