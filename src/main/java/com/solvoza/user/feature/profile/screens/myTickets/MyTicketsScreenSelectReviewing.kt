package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

/**
 * Selects the "Reviewing" chip and reloads the list with the tickets under review.
 */
internal class MyTicketsScreenSelectReviewing(
    private val isAllSelected: MutableState<Boolean>,
    private val isReviewSelected: MutableState<Boolean>,
    private val isResolvedSelected: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        isAllSelected.value = false
        isReviewSelected.value = true
        isResolvedSelected.value = false
        // A filter request replaces the list instead of appending to it
        viewModel.isFilterClicked.value = true
        viewModel.getAllTickets(viewModel.tripStatus[2])
    }
}
