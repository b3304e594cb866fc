/*
 * Holds one composable lambda that draws the rounded Material download icon, ready to pass into an
 * icon slot.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ReceiptViewerDownloadIcon {
  /**
   * Kept as a val, so every read returns the same lambda instance.
   */
  val content: @Composable () -> Unit = {
      Icon(
              imageVector = Icons.Rounded.Download,
              contentDescription = "back arrow",
          modifier=Modifier,
          )}
}
