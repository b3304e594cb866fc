/*
 * Lays out one driver's details from plain strings in a row of two columns. The left column stacks
 * the avatar over a star and the rating, and the right column stacks the car line, the model and
 * the name. Every value is shown as passed, with no formatting or fallback apart from the avatar's
 * placeholder image. The only interaction is onDriverClick on the avatar.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Driver card of the in-ride sheet: avatar with the rating under it, then the car and the driver's
 * name. Tapping the avatar opens the driver's profile.
 */
@Composable
fun DriverCardContent(
    onDriverClick: () -> Unit,
    driverImage: String,
    driverName: String,
    carColor: String,
    company: String,
    model: String,
    avgRating: String,
) {
    // The row's 8 dp spacing is the only gap between the avatar column and the text column.
    // Vertical centering lines the text block up with the avatar-and-rating block.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Modifier order matters here. The border is drawn around the 50 dp box with a circle
            // shape, clip then rounds the image, and clickable comes after clip so its ripple is
            // cut to the circle. The same profile icon is passed both as placeholder and as error.
            SolvozaCoil(
                model = driverImage,
                contentDescription = "",
                modifier = Modifier
                    .size(50.dp)
                    .border(width = 1.dp, Color.LightGray, shape = CircleShape)
                    .clip(CircleShape)
                    .clickable(onClick = onDriverClick),
                placeholder = painterResource(id = SolvozaIcons.userProfileIcon),
                error = painterResource(id = SolvozaIcons.userProfileIcon),
                contentScale = ContentScale.FillBounds,
            )
            // The 8 dp top padding separates the rating from the avatar, and the star and the
            // number are centered on one line.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFFFFC940),
                )
                Text(
                    text = avgRating,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 15.sp, fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The colour and the company are joined with one space, so an empty carColor leaves
            // the line starting with a space.
            Text(
                text = "$carColor $company",
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp
                )
            )
            // This column sets no spacedBy, so the 2 dp vertical padding here is the only spacing
            // between the three text lines.
            Text(
                modifier = Modifier.padding(vertical = 2.dp),
                text = model,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp, fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts, lineHeight = 20.sp
                )
            )
            Text(
                text = driverName,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp
                )
            )
        }
    }
}
