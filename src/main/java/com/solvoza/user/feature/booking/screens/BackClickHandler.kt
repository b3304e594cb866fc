/*
 * Wraps a back-click callback as a function object and forwards each call unchanged.
 */
package com.solvoza.user.feature.booking.screens

class BackClickHandler(private val onClickBack: () -> Unit): () -> Unit {
    override fun invoke() {
        onClickBack()
    }

}
