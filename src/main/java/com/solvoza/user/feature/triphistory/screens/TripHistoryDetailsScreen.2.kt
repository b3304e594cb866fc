/*
 * Draws a trip status label. TripHistoryStatus turns a status string into a label and its color.
 * (SupportNav, which stood here too, is in TripHistoryDetailsScreen.kt.)
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
private fun TripHistoryStatus(status: String?) {
    // DROPPED shows "Completed" and CANCELLED shows "Cancelled". Null or any other status falls to
    // the else branch and shows empty text.
    val pair = when (status) {
        AppConstants.TripStatus.DROPPED ->  "Completed" to GreenColor
        AppConstants.TripStatus.CANCELLED -> "Cancelled" to appColors().errorLight
        else -> "" to appColors().black_50
    }
    Text(
        text = pair.first,
        style = MaterialTheme.typography.h6,
        color = pair.second
    )
}
