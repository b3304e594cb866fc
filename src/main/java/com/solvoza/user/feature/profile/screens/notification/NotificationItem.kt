/*
 * Renders one notification as a clickable row. createdAt is parsed with a fixed microsecond
 * pattern, moved from UTC to the device's zone and formatted as a single "dd/MM/yy hh:mm a" string
 * before layout. isSeen is the only value that changes the styling: it picks both the row
 * background and the title weight. Taps go straight to the caller's onClick, and the row passes no
 * notification data back through it.
 */
package com.solvoza.user.feature.profile.screens.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.model.response.NotificationResponse
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * One notification row: icon, title, body and the time it was sent. An unseen notification has a
 * tinted background and a bold title.
 */
@Composable
fun NotificationItem(
    notification: NotificationResponse.NotificationRecord,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The creation time arrives in UTC and is shown in the device's zone
    val dateTime = LocalDateTime.parse(notification.createdAt, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"))
        .atZone(ZoneId.of("UTC"))
        .withZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("dd/MM/yy hh:mm a"))
    // Background and clickable come before padding, so both the tint and the tap area cover the
    // whole row, including its 16 dp and 12 dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (notification.isSeen) Color.White else Color(0xFFF7F9FC))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Every notification uses the same 40 dp icon, and it has no content description, so
        // screen readers skip it.
        Image(
            painter = painterResource(SolvozaIcons.notificationUser),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        // Title, body and time are stacked with 4 dp between them, beside the icon and 12 dp from
        // it.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = notification.title,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 16.sp,
                    fontWeight = if (notification.isSeen) FontWeight(400) else FontWeight(600),
                    fontFamily = ProximaFonts
                )
            )
            // The body uses the title's colour at alpha 0xB2 (178 of 255, about 70%), so it reads
            // as secondary text.
            Text(
                text = notification.body,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts
                )
            )
            // For example, a createdAt of exactly midnight UTC shows as 05:30 AM on a device whose
            // zone is UTC+05:30.
            Text(
                text = dateTime,
                style = TextStyle(
                    color = Color(0xFF6F747E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts
                )
            )
        }
    }
}
