/*
 * Provides a click handler that flips the view model's isRatingClicked flag each time it runs, so
 * repeated taps alternate it.
 */
package com.solvoza.user.feature.triphistory.screens

import com.solvoza.user.feature.triphistory.TripHistoryViewModel

internal class RatingToggleAction(private val viewModel: TripHistoryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isRatingClicked.value = !viewModel.isRatingClicked.value
    }
}
