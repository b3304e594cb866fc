/*
 * Shows the calendar icon as a clickable image. A tap runs DateIconClickAction with the formatted
 * date, view model and shared flags this class was built with, so the tap both toggles the picker
 * and may commit a date.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

/**
 * The constructor order puts the view model before the edited flag, matching DateIconClickAction
 * but not the confirm-button classes. Arguments are forwarded in that same order.
 */
internal class DateIconContent(
    private val formattedDate: String?,
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
    private val showDatePickerState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The click action is created on each composition, so it captures the date this instance
        // holds at that moment.
        Image(
            painter = painterResource(SolvozaIcons.calendar),
            contentDescription = "",
            modifier =
                Modifier.clickable(
                    onClick =
                        DateIconClickAction(
                            formattedDate,
                            viewModel,
                            isFieldUpdated,
                            showDatePickerState,
                        ),
                ),
        )
    }
}
