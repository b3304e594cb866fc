/*
 * Click handler that calls onClickRating only when starText equals "no rated", ignoring case; for
 * any other text the click does nothing.
 */
package com.solvoza.user.feature.triphistory.screens

import kotlin.text.equals

internal class RatingClickAction(
    private val starText: String,
    private val onClickRating: () -> Unit,
): () -> Unit {

    override fun invoke() {
        when(true){
            starText.equals("no rated", true)-> onClickRating() //this means can rate
            else -> {}
        }
    }
}
