/*
 * Forwards each stop text field value, with its selection and composition, unchanged to the
 * supplied change callback.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

private class StopAddressForwarder(
    private val onStopAddressChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        onStopAddressChange.invoke(textFieldValue)
    }
}
