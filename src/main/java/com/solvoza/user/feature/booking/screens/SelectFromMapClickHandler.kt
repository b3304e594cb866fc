/*
 * Passes the current pickup coordinates, as strings, to the select-from-map callback, together
 * with the three flags that tell which field is focused.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class SelectFromMapClickHandler(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val onClickSelectFromMap: (String, String, Boolean, Boolean, Boolean) -> Unit,
    private val bookingViewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        // Gated like the clear handlers: an empty name with the name sheet hidden makes the click
        // do nothing.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            onClickSelectFromMap(
                viewModel.pickUpLatLng.value.latitude.toString(),
                viewModel.pickUpLatLng.value.longitude.toString(),
                bookingViewModel.isPickUpTextFieldInFocus.value,
                bookingViewModel.isDropOffTextFieldInFocus.value,
                bookingViewModel.isStopsTextFieldInFocus.value
            )
        }
    }
}
