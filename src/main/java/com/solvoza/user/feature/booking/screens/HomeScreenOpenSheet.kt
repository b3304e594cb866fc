/*
 * Opens the home modal bottom sheet and suspends until show finishes.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// Opens the modal bottom sheet.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun openHomeSheet(modalBottomSheetState: ModalBottomSheetState) {
    // Called even when the sheet is already visible, unlike showHomeSheetIfHidden.
    modalBottomSheetState.show()
}
