/*
 * Lays out a white bottom bar of text buttons, Cancel (optional), Support and Share, separated by
 * thin vertical dividers. Each label is a RowScope lambda, the type the TextButton content slot
 * takes, so the labels are passed in directly. Clicks go straight to the caller's callbacks.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Used only as the Cancel button's content, so it shows only while showCancel is true.
 */
val CancelBottomNav: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 23.sp,
            fontFamily = ProximaFonts,
            fontWeight = FontWeight(600),
            color = Color(0xFF0F1828),
        )
    )

}

/**
 * Its style matches CancelBottomNav, so a style change must be made in all three labels to keep
 * them alike.
 */
val SupportBottomNavLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Support",
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 23.sp,
            fontFamily = ProximaFonts,
            fontWeight = FontWeight(600),
            color = Color(0xFF0F1828),
        )
    )

}

/**
 * Content of the last button in the row, which is always shown.
 */
val ShareBottomNav:  @Composable RowScope.() -> Unit = {
    Text(
        text = "Share",
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 23.sp,
            fontFamily = ProximaFonts,
            fontWeight = FontWeight(600),
            color = Color(0xFF0F1828),
        )
    )
}

/**
 * The callbacks take no arguments. With showCancel at its default of true the bar has three
 * buttons and two dividers; with false it has two buttons and one divider.
 */
@Composable
fun SupportBottomNav(
    onCancelClick: () -> Unit,
    onSupportClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCancel: Boolean = true
) {
    // The background comes before the padding and the navigation-bar inset, so the white also
    // fills the 12dp padding and the inset area. Absolute.SpaceEvenly spaces buttons and dividers
    // alike and does not mirror in right-to-left layouts.
    Row(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showCancel) {
            TextButton(onClick = onCancelClick, content = CancelBottomNav)
            // This divider belongs to Cancel, so hiding Cancel leaves no divider at the row's
            // start. The 4dp vertical padding sits inside the 43dp height, leaving a 35dp line.
            Divider(
                modifier = Modifier
                    .height(43.dp)
                    .width(1.dp)
                    .padding(vertical = 4.dp),
                color = Color(0xFFE3E7EF)
            )
        }
        
        TextButton(onClick = onSupportClick, content = SupportBottomNavLabel)
        
        // Always drawn, between Support and Share.
        Divider(
            modifier = Modifier
                .height(43.dp)
                .width(1.dp)
                .padding(vertical = 4.dp),
            color = Color(0xFFE3E7EF)
        )

        TextButton(onClick = onShareClick, content = ShareBottomNav)
    }
}
