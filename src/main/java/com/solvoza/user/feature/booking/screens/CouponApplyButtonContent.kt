/*
 * Draws a tappable "Apply" label that hands the stored coupon text and onClickApply to a
 * CouponScreenApplyClickHandler. Calling the object as a composable builds a white text style,
 * then a modifier chain for margin, rounded blue background and inner padding, and attaches the
 * remembered click handler last.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

// "Apply" button that applies the typed coupon text
internal class CouponApplyButtonContent(private val couponText: String, private val onClickApply: (String) -> Unit) {

    @Composable
    operator fun invoke() {
        val textStyle = TextStyle(
            color = Color.White,
            fontSize = 15.sp,
            fontFamily = ProximaFonts,
            fontWeight = FontWeight.W600
        )

        // Order matters here: the first 6.dp padding sits outside the blue background as a margin,
        // and the second padding sits inside it around the text.
        val textModifier = Modifier
            .padding(6.dp)
            .background(color = Color(0xFF043A87), shape = RoundedCornerShape(12.dp))
            .padding(vertical = 12.dp, horizontal = 20.dp)
            .clickable(
                onClick = remember(couponText, onClickApply) {
                    // remember is keyed on both couponText and onClickApply, so a new handler is
                    // built on recomposition only when the typed text or the callback changes.
                    CouponScreenApplyClickHandler(couponText, onClickApply)
                }
            )

        Text(
            text = "Apply",
            modifier = textModifier,
            style = textStyle
        )
    }
}
