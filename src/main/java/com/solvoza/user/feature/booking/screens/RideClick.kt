/*
 * Adapts the ten-argument ride selection callback to the view model, then records locally that a
 * cab type has been chosen.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class RideClick(
    private val viewModel: BookingViewModel,
    private val isCabTypeSelected: MutableState<Boolean>
) : (String, Int, Int, String, Boolean, String, String, String?, String, String) -> Unit {
    override fun invoke(
        price: String,
        index: Int,
        capacity: Int,
        car: String,
        isSelected: Boolean,
        code: String,
        desc: String,
        note: String?,
        taxiRange: String,
        taxiRevised: String
    ) {
        viewModel.onClickRide(price, index, capacity, car, isSelected, code, desc, note, taxiRange, taxiRevised)
        // This runs after onClickRide, and it sets the shared state to true whatever isSelected
        // was.
        isCabTypeSelected.value = true
    }
}
