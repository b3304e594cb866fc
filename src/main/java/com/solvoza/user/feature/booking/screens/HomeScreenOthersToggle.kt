/*
 * Flips the visibility of the others list, behind the same gate as a location pick. A name or a
 * visible full-name sheet is required, and an out-of-service area or disabled GPS stamps the
 * trigger with the current time instead.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableLongState
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class HomeScreenOthersToggle(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val isGpsEnabled: Boolean,
    private val trigger: MutableLongState
) : () -> Unit {
    override fun invoke() {
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            if (viewModel.isAreaOutOfService.value || !isGpsEnabled) {
                trigger.longValue = System.currentTimeMillis()
            } else {
                viewModel.isOthersListVisible.value = !viewModel.isOthersListVisible.value
            }
        }
    }
}
