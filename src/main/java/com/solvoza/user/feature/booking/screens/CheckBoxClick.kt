/*
 * Adapts a Boolean checkbox callback to the view model, forwarding the checked state unchanged to
 * onClickCheckBox.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class CheckBoxClick(
    private val viewModel: BookingViewModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.onClickCheckBox(isChecked)
    }
}
