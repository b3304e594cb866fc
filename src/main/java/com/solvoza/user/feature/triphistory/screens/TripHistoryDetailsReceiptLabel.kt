/*
 * Holds one composable lambda that draws the fixed "Receipt" label in ProximaFonts at 18sp, weight
 * 600, with a 23sp line height.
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

internal object TripHistoryDetailsReceiptLabel {
  /**
   * The RowScope receiver means this can only be invoked inside a Row's content, though the Text
   * uses no Row-specific modifiers.
   */
  val content: @Composable RowScope.() -> Unit = {
      Text(text ="Receipt",
    style = TextStyle(color = Color(color=0xFF0F1828),fontSize=18.sp,fontWeight=FontWeight(weight=600),fontFamily=ProximaFonts,
        lineHeight = 23.sp,)
    )}
}
