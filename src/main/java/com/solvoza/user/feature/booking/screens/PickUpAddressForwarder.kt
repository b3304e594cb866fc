/*
 * Forwards each pick-up text field value, with its selection and composition, unchanged to the
 * supplied change callback.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

private class PickUpAddressForwarder(
    private val onPickUpAddressChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        onPickUpAddressChange.invoke(textFieldValue)
    }
}
