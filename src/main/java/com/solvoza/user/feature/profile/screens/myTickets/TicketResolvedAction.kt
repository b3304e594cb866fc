/*
 * Marks the ticket resolved: it selects yes, clears no and sets the local resolution flag, then
 * sends isQueryResolved = true for this id through updateQuery.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import com.solvoza.user.core.model.response.UpdateTicketResponse
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class TicketResolvedAction(
	private val viewModel: ProfileViewModel,
	private val id: Int,
) : Function0<Unit> {
	override fun invoke() {
		viewModel.isYesSelected.value = true
		viewModel.isNoSelected.value = false
		viewModel.isQueryResolved.value = true
		viewModel.updateQuery(
			id, UpdateTicketResponse(
				isQueryResolved = true
			)
		)
	}
}
