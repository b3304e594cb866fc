/*
 * Draws the date picker's OK button. The click runs a ConfirmDateAction built from the formatted
 * date and the shared flags given to this class.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class DateConfirmButtonContent(
    private val formattedDate: String?,
    private val isFieldUpdated: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
    private val showDatePickerState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The action is built from the date held at construction. This content must be recreated
        // with the newly picked date, or OK saves a stale or null value.
        Button(
            onClick =
                ConfirmDateAction(
                    formattedDate,
                    isFieldUpdated,
                    viewModel,
                    showDatePickerState,
                ),
            content = EditProfileTexts.okLabel,
        )
    }
}
