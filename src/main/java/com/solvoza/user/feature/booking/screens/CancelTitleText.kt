package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

private class CancelTitleText(private val viewModel: BookingViewModel) {
    /**
     * Shows the cancel title from the static files, or an empty text when it is missing.
     */
    @Composable
    operator fun invoke(textButtonScope: RowScope) {
        // Any missing link, including an empty data list, falls back to an empty title instead of
        // failing.
        val title = viewModel.staticFiles
            ?.data
            ?.getOrNull(0)
            ?.metadata
            ?.cancelTitle
            .orEmpty()
        // The row scope is accepted only to match the button content signature.
        Text(title)
    }
}
