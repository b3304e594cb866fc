/*
 * Provides a click handler that calls the view model's onClickSupport and holds no state of its
 * own.
 */
package com.solvoza.user.feature.triphistory.screens

import com.solvoza.user.feature.triphistory.TripHistoryViewModel

internal class SupportClickAction(private val viewModel: TripHistoryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickSupport()
    }
}
