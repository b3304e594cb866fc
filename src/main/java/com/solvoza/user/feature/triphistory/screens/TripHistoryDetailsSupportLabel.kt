/*
 * Holds one composable lambda that draws the fixed "Support" label, styled the same as the
 * "Receipt" label.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

internal object TripHistoryDetailsSupportLabel {
  /**
   * Like the receipt label, this needs a RowScope receiver, so a caller must invoke it from within
   * a Row's content.
   */
  val content: @Composable RowScope.() -> Unit = {
      Text(text ="Support",
    style = TextStyle(color = Color(color=0xFF0F1828),fontSize=18.sp,fontWeight=FontWeight(weight=600),fontFamily=ProximaFonts,
        lineHeight = 23.sp,)
    )}
}
