/*
 * Sends the text captured at construction and skips the callback when that text is empty.
 */
package com.solvoza.user.feature.booking.screens

internal class SendClick(
    private val chatTextField: String,
    private val onClickSend: (String) -> Unit,
): Function0<Unit> {
    override fun invoke() {
        // Text made only of whitespace is not empty, so it is still sent.
        if (chatTextField.isNotEmpty()) {
            onClickSend(chatTextField)
        }
    }
}
