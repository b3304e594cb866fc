/*
 * Draws the "Enter promo code here" placeholder in 14.sp Proxima at weight 400, as a composable
 * lambda for an input's placeholder slot.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

internal val promoCodePlaceholder = @Composable {
            // All styling, color included, sits inside the TextStyle. A lineHeight of 18.2.sp on
            // 14.sp text gives 1.3 times the font size per line.
            Text("Enter promo code here",
                style = TextStyle(
                    color = Color(0xFF6F747E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 18.2.sp
                ))
        }
