package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * empty takes no receiver, while supportLabel and receiptLabel need RowScope, so they are not
 * interchangeable at call sites.
 */
object TripHistoryDetailsSlots {
  internal val empty: @Composable () -> Unit = TripHistoryDetailsEmptySlot.content

  internal val supportLabel: @Composable RowScope.() -> Unit = TripHistoryDetailsSupportLabel.content

  internal val receiptLabel: @Composable RowScope.() -> Unit = TripHistoryDetailsReceiptLabel.content
}
