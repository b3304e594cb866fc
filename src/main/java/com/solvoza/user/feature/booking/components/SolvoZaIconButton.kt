/*
 * Draws a clickable shape-backed box that holds a centred image and can show a small circular
 * count badge in its top-right corner. The badge appears only for a positive badgeCount, and
 * values above four are capped to a "4+" label.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SolvoZaIconButton(
    icon: Int,
    backgroundTint: Color,
    iconDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    iconSize: Dp = 50.dp,
    badgeCount: Int = 0 // Default to 0 (no badge)
) {
    // The size is applied first, so the background shape and the click area both cover the full
    // iconSize square.
    Box(
        modifier = modifier
            .size(iconSize)
            .background(backgroundTint, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The Icon
        Image(
            painter = painterResource(id = icon),
            contentDescription = iconDescription,
            modifier = iconModifier.padding(12.dp)
        )

        // The Notification Badge
        if (badgeCount > 0) {
            // For example, badgeCount 3 shows "3", 4 shows "4", and 7 shows "4+".
            val displayText = if (badgeCount > 4) "4+" else badgeCount.toString()

            // The badge is a child of the same Box, so the TopEnd alignment places it inside the
            // button's bounds, overlapping the image, not outside the corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd) // Anchors to the top-right corner
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF98244)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = displayText,
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
