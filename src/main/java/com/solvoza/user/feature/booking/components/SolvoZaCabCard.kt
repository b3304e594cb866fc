/*
 * Builds one tappable cab row from display strings. A left column shows the type, seats and time,
 * and CabAndCost on the right receives the type, both prices and checked. checked also colours the
 * time text, so the one flag affects both sides of the card.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * One cab option: its type, seats and time away on the left, the cab image and fare on the right.
 * checked marks the first (fastest) option. priceDiscounted is the earlier price, or "" for none.
 */
@Composable
fun SolvoZaCabCard(
    carTypeText: String,
    seats: String,
    time: String,
    price: String,
    checked: Boolean,
    priceDiscounted: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is added to the caller's modifier, so the whole card, at whatever size the caller
    // gives it, is the tap target.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        // SpaceBetween pushes CabAndCost to the far end, whatever the width of the text column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no end padding, so the space on the right of the text comes only from the
            // SpaceBetween gap.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = carTypeText,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = GothamFonts,
                        letterSpacing = 0.03.sp
                    )
                )
                // seats is passed on unchanged as a string.
                NoOfPaxPerCar(capacity = seats)
                // Only this line's colour depends on checked; its style is the same either way.
                Text(
                    text = time,
                    color = if (checked) Color(0xff043A87) else Color(0xff6F747E),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 18.2.sp
                    )
                )
            }
            // carTypeText is passed again as cabType, and priceDiscounted is passed through as
            // given, "" included.
            CabAndCost(
                cabType = carTypeText,
                fare = price,
                discountedFare = priceDiscounted,
                isFastest = checked
            )
        }
    }
}
