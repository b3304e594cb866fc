/*
 * Holds, as a composable lambda, the fixed "Notifications" heading: 20 sp text in the GothamFonts
 * family at weight 500, which Compose treats as Medium, with a fixed color and 0.03 sp letter
 * spacing.
 */
package com.solvoza.user.feature.profile.screens.notification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts

internal val notificationsTitle: @Composable () -> Unit = {
    Text(text = "Notifications",
        style = TextStyle(
            color = Color(0xFF0F1828), fontSize = 20.sp, fontWeight = FontWeight(500),
            fontFamily = GothamFonts,
            letterSpacing = .03.sp))
}
