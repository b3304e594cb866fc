package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * lambda_1 takes no receiver, while lambda_2 and lambda_3 need RowScope, so they are not
 * interchangeable at call sites.
 */
object ComposableSingletonsTripHistoryDetailsScreenKt {
  internal val lambda_1: @Composable () -> Unit = ComposableSingletonsTripHistoryDetailsScreenKt1.content

  internal val lambda_2: @Composable RowScope.() -> Unit = ComposableSingletonsTripHistoryDetailsScreenKt2.content

  internal val lambda_3: @Composable RowScope.() -> Unit = ComposableSingletonsTripHistoryDetailsScreenKt3.content
}
