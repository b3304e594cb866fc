/*
 * Shows a white card with elevation 5.dp that holds a caller-supplied description and two
 * label/value rows, one for a phone number and one for an email address. Tapping the phone value
 * opens the dialer with the number filled in through an ACTION_DIAL "tel:" URI. Tapping the email
 * value opens a mail app through an ACTION_SENDTO "mailto:" URI. The composable keeps no state of
 * its own, and every string it shows comes from its parameters.
 */
package com.solvoza.user.core.ui.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * The modifier goes only on the outer Card, and the inner Column builds its own. Each title gets "
 * :" appended, so a phoneTitle of "Phone" renders as "Phone :".
 */
@Composable
fun TicketNotResolvedDialog(
    modifier: Modifier = Modifier,
    emailTitle: String,
    phoneTitle: String,
    phoneNumber: String,
    email: String,
    desc: String,
) {
    // The context is read here, during composition, because the clickable lambdas run later as
    // plain callbacks where CompositionLocals cannot be read.
    val context = LocalContext.current
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        modifier = modifier,
    ) {
        // The 8.dp gap falls between the description and each of the two rows, not inside a row.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .fillMaxWidth()
        ) {
            // The description and both labels share one style: the line height of 20.8.sp is 1.3
            // times the 16.sp font size, and the weight is 400.
            Text(
                text = desc,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.8.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF0F1828),
                )
            )
            // Top alignment keeps the label level with the first line of the value if a long value
            // wraps.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "$phoneTitle :", style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF0F1828),
                    )
                )
                // The tappable values use weight 500 and the theme's primary colour, so they stand
                // out from the dark, weight 400 labels beside them.
                Text(
                    text = phoneNumber, style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(500),
                        color = SolvozaTheme.colors.primary,
                    ), modifier = Modifier.clickable {
                        // ACTION_DIAL only fills the number into the dialer and places no call, so
                        // it needs no calling permission.
                        val uri = Uri.parse("tel:$phoneNumber")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        // With no dialer installed, startActivity throws
                        // ActivityNotFoundException, which is caught and ignored here.
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                )
            }
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "$emailTitle :",
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF0F1828),
                    )
                )
                Text(
                    text = email,
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(500),
                        color = SolvozaTheme.colors.primary,
                    ),
                    modifier = Modifier.clickable {
                        // Giving ACTION_SENDTO a "mailto:" data URI limits the apps that can
                        // handle it to those that accept the mailto scheme.
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:$email")
                        }
                        // The null options bundle starts the activity with the default transition;
                        // as with the dialer, a missing mail app makes this throw, and it is ignored.
                        try {
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                )
            }
        }
    }
}
