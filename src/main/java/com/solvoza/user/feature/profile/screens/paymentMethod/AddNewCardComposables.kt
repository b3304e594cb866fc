/*
 * Holds three composable lambdas, each drawing one fixed card-form label: card holder name, card
 * number and CVV. All three use the same 16 sp Proxima text style at weight 400 in a faint dark
 * color. Each is stored as a val on a singleton object, so it is created once and reused wherever
 * a no-argument composable slot is expected.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

object ComposableSingletonsAddNewCardKt {
    /**
     * The color is ARGB, so alpha 0x4D (77 of 255, about 30%) makes the label faint; the 20.8 sp
     * line height is 1.3 times the 16 sp font size.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "Card Holder Name",
            style = TextStyle(
                fontSize = 16.sp,
                color = Color(0x4D0F1828),
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp,
            )
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = "Card Number",
            style = TextStyle(
                fontSize = 16.sp,
                color = Color(0x4D0F1828),
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp,
            )
        )
    }

    /**
     * Unlike the other two labels, this one is kept to a single line, cut with an ellipsis when
     * space runs short, and keeps 2 dp free at its end.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = "CVV",
            style = TextStyle(
                fontSize = 16.sp,
                color = Color(0x4D0F1828),
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp,
            ),
            modifier = Modifier.padding(end = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
