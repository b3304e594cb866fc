package com.solvoza.user.feature.booking.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// Shows the modal bottom sheet unless it is already visible.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showHomeSheetIfHidden(modalBottomSheetState: ModalBottomSheetState) {
    // The visibility check avoids restarting the show animation on a sheet that is already
    // visible.
    if (!modalBottomSheetState.isVisible) {
        modalBottomSheetState.show()
    }
}
