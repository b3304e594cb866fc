package com.solvoza.user.feature.booking.viewModel

/**
 * Must be assigned before it is read; reading it first throws
 * UninitializedPropertyAccessException.
 */
object ViewModelHolder {
    // Shared reference to the confirm ride screen's view model
    lateinit var confirmRideScreenViewModel: ConfirmRideScreenViewModel
}
