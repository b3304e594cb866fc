/*
 * Click handler that passes its fixed suggestion text to the send callback.
 */
package com.solvoza.user.feature.booking.screens

internal class SendSuggestionAction(private val onClickSend: (String) -> Unit, private val text: String) : () -> Unit {
    override fun invoke() {
        onClickSend.invoke(text)
    }
}
