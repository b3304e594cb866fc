/*
 * Function object whose invocation runs the given add-icon callback once.
 */
package com.solvoza.user.feature.booking.screens

private class AddIconOnClickSecond(private val onClickAddIcon: () -> Unit): () -> Unit {
    override fun invoke() {
        onClickAddIcon.invoke()
    }
}
