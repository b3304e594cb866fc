/*
 * Holds one composable lambda that draws the fixed "E-Receipt" heading in GothamFonts at 20sp,
 * weight 500, for use in a title slot.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts

internal object ReceiptViewerTitle {
  /**
   * The sp units for size and letter spacing scale with the user's font size setting.
   */
  val content: @Composable () -> Unit = {
      Text(text = "E-Receipt",
          style = TextStyle(color = Color(color=0xFF0F1828),fontSize=20.sp,fontWeight=FontWeight(weight=500),fontFamily=GothamFonts,
              letterSpacing = 0.03.sp,)
          )}
}
