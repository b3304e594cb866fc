/*
 * Function object that calls the given add-icon callback, nothing more.
 */
package com.solvoza.user.feature.booking.screens

private class AddIconOnClick(private val onClickAddIcon: () -> Unit): () -> Unit {
    override fun invoke() {
        onClickAddIcon.invoke()
    }
}
