/*
 * Draws a trip-details action bar and a trip status label. SupportNav lays out two icon-and-label
 * text buttons, Support and Receipt, split by a thin vertical divider, and passes each click to
 * the matching callback. It holds no state of its own. TripHistoryStatus turns a status string
 * into a label and its color.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier comes first in the chain, so anything it sets is applied before the full
 * width, white background and vertical padding added here.
 */
@Composable
fun SupportNav(
    onSupportClick: () -> Unit,
    onReceiptClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceEvenly leaves equal gaps around both buttons and the divider, which keeps the divider
    // centered between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onSupportClick, content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both icons use the same fixed 14 by 15 dp size and tint, so the two buttons look
                // alike.
                Icon(
                    painter = painterResource(id = R.drawable.ic_support),
                    contentDescription = null,
                    tint = appColors().appIconPrimaryColor,
                    modifier = Modifier
                        .width(14.dp)
                        .height(15.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Support",
                    style = MaterialTheme.typography.subtitle2.copy(appColors().black)
                )
            }
        })
        // The explicit 1 dp width and 43 dp height make the divider vertical. The 4 dp padding
        // comes after the height, so the visible line is 35 dp tall.
        Divider(
            modifier = Modifier
                .height(43.dp)
                .width(1.dp)
                .padding(vertical = 4.dp),
            color = Color(0xFFE3E7EF)
        )
        // This button matches the Support button and differs only in its callback, icon and label.
        TextButton(onClick = onReceiptClick, content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_receipt),
                    contentDescription = null,
                    tint = appColors().appIconPrimaryColor,
                    modifier = Modifier
                        .width(14.dp)
                        .height(15.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "Receipt",
                    style = MaterialTheme.typography.subtitle2.copy(appColors().black)
                )
            }
        })
    }
}

@Composable
private fun TripHistoryStatus(status: String?) {
    // DROPPED shows "Completed" and CANCELLED shows "Cancelled". Null or any other status falls to
    // the else branch and shows empty text.
    val pair = when (status) {
        AppConstants.TripStatus.DROPPED ->  "Completed" to GreenColor
        AppConstants.TripStatus.CANCELLED -> "Cancelled" to appColors().errorLight
        else -> "" to appColors().black_50
    }
    Text(
        text = pair.first,
        style = MaterialTheme.typography.h6,
        color = pair.second
    )
}
