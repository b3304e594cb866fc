/*
 * Text-change handler that forwards each new text value unchanged to the stored callback.
 */
package com.solvoza.user.feature.booking.screens

internal class ChatTextFieldChange(
    private val onChangeTextField: (String) -> Unit,
): Function1<String, Unit> {
    override fun invoke(it: String) {
        onChangeTextField(it)
    }
}
