package com.solvoza.user.feature.booking.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

// Clears the out-of-service flag and hides the modal bottom sheet.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideHomeSheet(
    viewModel: HomeScreenViewModel,
    modalBottomSheetState: ModalBottomSheetState
) {
    // The flag is cleared before the suspending hide, so the service banner is gone even if hiding
    // is cancelled.
    viewModel.isAreaOutOfService.value = false
    modalBottomSheetState.hide()
}
