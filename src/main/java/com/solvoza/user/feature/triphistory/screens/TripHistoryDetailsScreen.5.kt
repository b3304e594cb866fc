/*
 * Draws one trip-history booking card: the booking id on top, a date and time row beneath it, and
 * a ride status badge at the top right. Everything sits in a single ConstraintLayout. When
 * showShimmer is true, each value text becomes a fixed-width animated placeholder. All
 * placeholders are driven by the one shimmer created at the top of the composable.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

// Booking info card: a constraint layout with the booking id, the date and
// time row, and the ride status badge.
@Composable
private fun BookingInfo(
    bookingId: String,
    date: String,
    time: String,
    rideStatus: String,
    modifier: Modifier = Modifier,
    showShimmer: Boolean = false,
    statusTint :Color=Color(0x1C043A87),
    statusTextColor :Color=Color(0xFF043A87),
) {
    // One remembered shimmer is reused by every placeholder below, so they animate together; the
    // Window bounds give all of them a single shared area for the effect.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Window)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)

    ) {
        // Each child is tied to one of these three references through constrainAs; the date row
        // then positions itself against bookingIdRef.
        val (bookingIdRef, dateRowRef, statusRef) = createRefs()

        // ===== Row: Booking ID (top-left) =====
        Row(
            modifier = Modifier.constrainAs(bookingIdRef) {
                // The booking id row is pinned to the top-start corner and is the anchor for the
                // date row.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        ) {
            Text(
                text = "Booking ID : ",
                style = TextStyle(
                    color = Color(0xFF043A87),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    lineHeight = 23.sp,
                ),
            )


            // While loading, the text gets a fixed 100dp gray box so the placeholder keeps its
            // size even when bookingId is empty. Because shimmer comes before background in the
            // chain, the gray fill is drawn inside the shimmer effect. Otherwise a bare Modifier
            // lets the text size to its content.
            Text(
                text = bookingId,
                style = TextStyle(
                    color = Color(0xFF043A87),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    lineHeight = 23.sp,
                ),
                modifier = if (showShimmer) Modifier
                    .width(100.dp)
                    .shimmer(shimmer)
                    .background(Color.LightGray) else Modifier
            )
        }

        // ===== Row: Date • Time (below Booking ID) =====
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(dateRowRef) {
                    // The padding is applied before constrainAs, so it becomes a 4dp gap between
                    // this row and the bottom of the booking id row; the row also shares the id
                    // row's left edge.
                    top.linkTo(bookingIdRef.bottom)
                    start.linkTo(bookingIdRef.start)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
        ) {
            // The date and time placeholders are each 90dp wide, narrower than the 100dp used for
            // the booking id.
            Text(
                text = date,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp,
                ),
                modifier = if (showShimmer) Modifier
                    .width(90.dp)
                    .shimmer(shimmer)
                    .background(Color.LightGray) else Modifier
            )
            // The dot separates date and time; spacedBy adds 5dp on each side of it.
            Icon(painterResource(SolvozaIcons.dot), "dot")
            Text(
                text = time,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp,
                ),
                modifier = if (showShimmer) Modifier
                    .width(90.dp)
                    .shimmer(shimmer)
                    .background(Color.LightGray) else Modifier
            )
        }

        // ===== Ride Status Badge (top-right) =====
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(statusTint, RoundedCornerShape(12.dp))
                .padding(8.dp, 5.dp, 8.dp, 5.dp)
                .constrainAs(statusRef) {
                    // The badge is anchored to the parent's top-end corner, independent of the
                    // other two rows.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        ) {
            // While loading, the placeholder is clipped to the badge's 12dp corners and filled
            // with statusTint, so it blends with the badge background rather than showing gray.
            Text(
                text = rideStatus,
                style = TextStyle(
                    color = statusTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right,
                ),
                modifier = if (showShimmer) Modifier
                    .width(50.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .shimmer(shimmer)
                    .background(statusTint) else Modifier
            )
        }
    }
}
