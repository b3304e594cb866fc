/*
 * Forwards each drop-off text field value, including selection and composition, unchanged to the
 * supplied change callback.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

private class DropOffAddressForwarder(
    private val onDropOffAddressChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        onDropOffAddressChange.invoke(textFieldValue)
    }
}
