package com.solvoza.user.feature.triphistory.screens

import androidx.compose.runtime.Composable

/**
 * Exposes each receipt viewer lambda under its own name; callers reference title and
 * downloadIcon, not the holder objects.
 */
object ReceiptViewerSlots {
  internal val title: @Composable () -> Unit = ReceiptViewerTitle.content

  internal val downloadIcon: @Composable () -> Unit = ReceiptViewerDownloadIcon.content
}
