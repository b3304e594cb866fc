/*
 * Shows a bottom sheet with head-office contact details over a dimmed backdrop. Each value comes
 * from the first entry of the shared static data in AppStaticFiles, and any missing link falls
 * back to blank text. The sheet slides up from the bottom edge when it first appears. Tapping the
 * phone number or email hands off to the dialer or a mail app. Tapping the backdrop or the close
 * icon only calls onClick, so the caller must remove this composable to dismiss it.
 */
package com.solvoza.user.core.ui.components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Nothing here hides the sheet itself, so onClick is the only way out and the caller owns the
 * visibility flag.
 */
@Composable
fun HeadOfficeDetails(
    onClick: () -> Unit
) {
    // The context is captured during composition so the click lambdas below can start activities
    // later, outside composition.
    val context = LocalContext.current
    // The data is read once per composition, and every field below uses its first data entry, so a
    // null response or empty list leaves all dynamic texts blank instead of throwing.
    val response = AppStaticFiles.appCommonStaticFiles
    // The backdrop is 40% black and forwards its tap to onClick, so tapping outside the sheet
    // dismisses it just like the close icon.
    Scrim(
        true,
        Color.Black.copy(alpha = .4f), { onClick() }, Modifier.fillMaxSize()
    )
    // The state starts at false with a target of true, so AnimatedVisibility plays the enter slide
    // on first composition instead of showing the sheet already in place. remember keeps the same
    // state across recompositions, so the slide does not restart.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(
        animationSpec = tween(500)
    ) {
        // The offset lambda gets the content's full height and returns it, so the sheet starts
        // exactly one height below its resting place. For a 300 px sheet, it moves from y = 300 to
        // y = 0 over 500 ms.
        it
    },
        exit = slideOutVertically(
            animationSpec = tween(500)
        ) {
            // This mirrors the enter slide and moves the sheet down by its full height. It only
            // plays if the visibility target is later set to false.
            it
        }
    ) {
        // The full-size box with bottom-centre alignment pins the sheet to the bottom edge,
        // whatever its height.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {

            // Only the top corners are rounded, because the bottom edge sits flush with the
            // screen. wrapContentHeight keeps the sheet only as tall as its rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            topEnd = 12.dp,
                            topStart = 12.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top, // Arrange items from top to bottom
                horizontalAlignment = Alignment.Start
            ) {
                // Header: "Want to connect with us?" with cross icon
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The heading text is fixed and does not come from the static data.
                    Text(
                        text = "Want to connect with us ?",
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight(weight = 600),
                            fontFamily = ProximaFonts,
                        ),
                        color = Color(0xFF172B4D)
                    )
                    // The close icon has an empty content description and triggers the same
                    // onClick as the backdrop.
                    Image(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(onClick = { onClick() })
                    )
                }

                Text(
                    text = "Call us on",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59)
                )

                // getOrNull(0) guards against an empty data list, where plain indexing would
                // throw.
                val contactPhoneNumber = response?.data?.getOrNull(0)?.metadata?.contactPhoneNumber ?: ""
                Text(
                    text = contactPhoneNumber,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .clickable(onClick = {
                            val dialIntent =
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${contactPhoneNumber}")
                                )
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call. If no app can handle it, the exception
                                // is swallowed and the tap does nothing.
                                context.startActivity(dialIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF043A87)
                )

                // Email ID
                Text(
                    text = "Email ID",
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59)
                )

                // The email is resolved the same null-safe way from the first data entry.
                val contactEmail = response?.data?.getOrNull(0)?.metadata?.contactEmail ?: ""

                Text(
                    text = contactEmail,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .clickable(onClick = {
                            val sendEmail = Intent(Intent.ACTION_SENDTO)
                            sendEmail.data = Uri.parse("mailto:${contactEmail}")
                            try {
                                // ACTION_SENDTO with a mailto URI limits the choice to email apps.
                                // The null argument passes no launch options, and a missing
                                // handler is ignored just as for the dialer.
                                ContextCompat.startActivity(context, sendEmail, null)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF043A87)
                )

                // Unlike the fixed "Call us on" and "Email ID" labels, this title comes from the
                // static data, so it is blank when that data is missing.
                val workingHoursTitle = response?.data?.getOrNull(0)?.metadata?.workingHoursTitle ?: ""
                Text(
                    text = workingHoursTitle,
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59)
                )

                // The hours value uses the larger 18 sp size like the contact values, but in the
                // darker label colour because it is not tappable.
                val workingHours = response?.data?.getOrNull(0)?.metadata?.workingHours ?: ""
                Text(
                    text = workingHours,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59)
                )


                // This title follows the same data-driven pattern with 16 dp top spacing to
                // separate it from the hours block.
                val workingDaysTitle = response?.data?.getOrNull(0)?.metadata?.workingDaysTitle ?: ""
                Text(
                    text = workingDaysTitle,
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59)
                )

                // The last value closes the sheet, and the column's own 16 dp padding supplies the
                // bottom margin.
                val workingDays = response?.data?.getOrNull(0)?.metadata?.workingDays ?: ""
                Text(
                    text = workingDays,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ProximaFonts,
                    ),
                    color = Color(0xFF232E59)
                )
            }

        }
    }
}
