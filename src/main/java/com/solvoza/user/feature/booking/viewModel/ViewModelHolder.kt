package com.solvoza.user.feature.booking.viewModel

object ViewModelHolder {
    // Shared reference to the confirm ride screen's view model
    var confirmRideScreenViewModel: ConfirmRideScreenViewModel? = null
}
