package com.solvoza.user.feature.triphistory.screens

import androidx.compose.runtime.Composable

/**
 * Exposes each receipt viewer lambda under a numbered name; callers reference lambda_1 and
 * lambda_2, not the holder objects.
 */
object ComposableSingletonsReceiptViewerScreenKt {
  internal val lambda_1: @Composable () -> Unit = ComposableSingletonsReceiptViewerScreenKt1.content

  internal val lambda_2: @Composable () -> Unit = ComposableSingletonsReceiptViewerScreenKt2.content
}
