package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SupportBottomNav(
    onCancelClick: () -> Unit,
    onSupportClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
    showCancel: Boolean = true
) {
    // Modifier order matters: background is applied before padding, so the white fills the padded
    // area; navigationBarsPadding comes last, so the system navigation bar inset adds space inside
    // the white row and keeps the buttons above the bar.
    Row(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showCancel false, the cancel button and its divider go together, so no leading
        // divider is left without a button before it.
        if (showCancel) {
            TextButton(onClick = onCancelClick) {
                Text(
                    "כפתור ביטול שירות", 
                    fontWeight = FontWeight.Bold, 
                    fontSize = 15.sp
                )
            }
            // The 4dp vertical padding sits inside the 43dp height, so the visible line is about
            // 35dp tall.
            Divider(
                modifier = Modifier
                    .height(43.dp)
                    .width(1.dp)
                    .padding(vertical = 4.dp),
                color = Color(0xFFE3E7EF)
            )
        }
        
        TextButton(onClick = onSupportClick) {
            Text("מוקד תמיכה", fontWeight = FontWeight.Bold, fontSize = 15.sp)
        }
        
        Divider(
            modifier = Modifier
                .height(43.dp)
                .width(1.dp)
                .padding(vertical = 4.dp),
            color = Color(0xFFE3E7EF)
        )

        TextButton(onClick = onShareClick) {
            Text("שיתוף Zentro", fontWeight = FontWeight.Bold, fontSize = 15.sp)
        }
    }
}
