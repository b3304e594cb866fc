/*
 * Wraps the view model as a (String) -> Unit callback that forwards each query text to
 * onQueryChanged.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

class TicketDetailSearchHandler(
    private val viewModel: ProfileViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onQueryChanged(query)
    }
}
