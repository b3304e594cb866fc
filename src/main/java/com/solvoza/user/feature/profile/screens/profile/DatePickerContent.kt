/*
 * Draws a Material 3 DatePicker with default colours, bound to a caller-owned DatePickerState that
 * keeps the selection.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

internal class DatePickerContent(
    private val datePickerState: DatePickerState,
) {
    /**
     * Because this is a ColumnScope extension, it can only be invoked inside a column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        DatePicker(
            state = datePickerState,
            colors = DatePickerDefaults.colors(),
        )
    }
}
