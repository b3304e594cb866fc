/*
 * Action that sends the current query text as remarks for ticket id through updateQuery, with
 * isQueryResolved fixed to false.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import com.solvoza.user.core.model.response.UpdateTicketResponse
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

class TicketDetailUpdateAction(
    private val viewModel: ProfileViewModel,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.updateQuery(
            id,
            UpdateTicketResponse(
                isQueryResolved = false,
                riderRemarks = viewModel.query.value
            )
        )
    }
}
