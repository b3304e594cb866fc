/*
 * Holds one composable lambda for filling a required slot with empty content.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.runtime.Composable

internal object TripHistoryDetailsEmptySlot {
  // Intentionally draws nothing
  val content: @Composable () -> Unit = {
     }
}
