/*
 * Builds one composable row that pairs an optional drawable resource with a peso-prefixed amount,
 * and the caller's flag switches the amount into a loading placeholder.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer

// Lays out an optional icon beside the peso total, with a shimmer placeholder while loading.
@Composable
fun PaymentIcon(icon: Int?, total: String, showShimmer: Boolean) {
    // Centering vertically lines up the 32dp image with the 24sp text even though their heights
    // differ.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon adds no Image, so the text's 10dp start padding is then the only leading
        // space.
        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
        }

        // The amount is shown exactly as passed, so the caller must format it first; "120.00"
        // appears as "₱120.00".
        Text(
            text = "₱" + total,
            modifier = Modifier
                .padding(start = 10.dp)
                .run{
                    // Padding is applied before this block, so it stays outside the grey area;
                    // while loading, the text is squeezed to 30dp over a light grey background
                    // that the shimmer animates.
                    if(showShimmer)
                        this
                            .width(30.dp)
                            .shimmer()
                            .background(Color.LightGray)
                    else
                        this
                },
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                color = Color(0xFF0F1828),
                textAlign = TextAlign.Right,
            )
        )
    }
}
