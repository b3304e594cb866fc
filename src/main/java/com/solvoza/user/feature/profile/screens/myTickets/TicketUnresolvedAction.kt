/*
 * Only clears the local resolution flag, which lets the detail footer show reopen or not-resolved
 * content.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class TicketUnresolvedAction(
	private val viewModel: ProfileViewModel,
) : Function0<Unit> {
	override fun invoke() {
		viewModel.isQueryResolved.value = false
	}
}
