/*
 * Renders a trip's price summary as a white, padded ConstraintLayout: ride fare, coupon discount,
 * a dashed divider, the total with a payment icon and, for completed trips only, the rider's
 * rating. Rows are chained top to bottom by constraint references rather than a Column, so each
 * row's position depends on the one above it. The rating value picks both an icon and a label, and
 * the label also decides whether tapping the icon fires onClickRating. While showShimmer is true,
 * the amount fields and rating icon show a shimmer placeholder instead of plain text.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.core.ui.components.HorizontalDashedDivider
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer

// Lays out the fare, coupon, total and rating rows of a trip.
@Composable
private fun PriceBreakDown(
    rideFare: String,
    coupon: String,
    total: String,
    rate: String,
    paymentMethod:String,
    status: String,
    showShimmer: Boolean,
    onClickRating: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the exact strings "1" to "5" match, so a rate such as "4.0", "" or "0" falls to the
    // unrated icon.
    val ratingImages = when (rate) {
        "1" -> {
            SolvozaIcons.veryBadStar
        }
        "2" -> {
            SolvozaIcons.badStar
        }
        "3" -> {
            SolvozaIcons.goodStar
        }
        "4" -> {
            SolvozaIcons.veryGoodStar
        }
        "5" -> {
            SolvozaIcons.excellentStar
        }
        else -> {
            SolvozaIcons.unratedStar
        }
    }

    // Uses the same keys as ratingImages so icon and label always agree; any unmatched rate yields
    // "No Rated", which the click handler below checks for.
    val ratingText = when (rate) {
        "1" -> {
            "Very Bad"
        }
        "2" -> {
            "Bad"
        }
        "3" -> {
            "Good"
        }
        "4" -> {
            "Very Good"
        }
        "5" -> {
            "Excellent"
        }
        else -> {
            "No Rated"
        }
    }

    // Any caller modifier is applied first, then full width, white background and 16.dp padding,
    // so callers cannot override these three.
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .background(color = Color.White)
        .padding(16.dp)) {
        // refSubtotal is bound to the dashed divider, not to a subtotal row; refRating is the
        // "Your rating" label.
        val (refSubtotal, refTotalRow, refFare, refCouponRow, refRating, refRatingImg, refRatingText) = createRefs()
        // The fare row is the top anchor; every later row hangs off its bottom, directly or
        // through the rows between.
        Row(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(refFare) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Ride Fare", style = TextStyle(
                color = Color(2987333672),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(text = "₱ ", style = TextStyle(
                    color = Color(4279179304),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right))
                // When shimmering, the amount is forced to 30.dp wide with a light gray background
                // so the placeholder has a fixed, visible size.
                Text(
                    text = rideFare,
                    modifier = if (showShimmer) Modifier
                        .width(30.dp)
                        .shimmer()
                        .background(Color.LightGray)
                    else Modifier,
                    style = TextStyle(
                        color = Color(4279179304),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        textAlign = TextAlign.Right
                    ))
            }
        }
        // Linked to refFare.bottom; removing the fare row would require re-anchoring this row to
        // the parent top.
        Row(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(refCouponRow) {
            top.linkTo(refFare.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Coupon Discount", style = TextStyle(
                color = Color(2987333672),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The minus sign is a separate literal, so coupon is expected without its own
                // sign, e.g. "20.00" shows as "- 20.00".
                Text(text = "- ", style = TextStyle(
                    color = Color(4279179304),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right))
                Text(
                    text = coupon,
                    modifier = if (showShimmer) Modifier
                        .width(30.dp)
                        .shimmer()
                        .background(Color.LightGray)
                    else Modifier,
                    style = TextStyle(
                        color = Color(4279179304),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        textAlign = TextAlign.Right
                    ))
            }
        }

        // Sits between the coupon row and the total row; the total row's top links to this
        // divider's bottom.
        HorizontalDashedDivider(Modifier
            .fillMaxWidth()
            .constrainAs(refSubtotal) {
            top.linkTo(refCouponRow.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }, color = SolvozaTheme.colors.secondaryText)

        // Total row is the last row that always renders; the rating block links to its bottom only
        // when the trip is completed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(refTotalRow) {
                top.linkTo(refSubtotal.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.matchParent
            }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Status is matched case-insensitively, so "Completed" gives "Total (Paid)"; any other
            // status leaves "Total " with a trailing space.
            Text(text = "Total ${if (status.equals("completed",true)) "(Paid)" else ""}", style = TextStyle(
                color = Color(4279179304),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
                lineHeight = 23.sp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Case-insensitive match on payment method, e.g. "CASH" picks the cash icon;
                // anything else passes null.
                val icon = when{
                    paymentMethod.equals("cash",true) -> SolvozaIcons.cash
                    paymentMethod.equals("card",true) -> SolvozaIcons.card
                    else -> null
                }
                // Total and the shimmer flag go to PaymentIcon along with the icon, so its amount
                // placeholder follows the same loading state as the rows above.
                PaymentIcon(icon, total, showShimmer)
            }
        }

        // The whole rating block, including its clickable icon, is composed only for completed
        // trips, so onClickRating cannot fire otherwise.
        if (status.equals("completed", true)) {

            Text(text = "Your rating", modifier = Modifier.constrainAs(refRating) {
                top.linkTo(refTotalRow.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
            }, style = TextStyle(
                color = Color(4279179304),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.02.sp))

            // Bottom-aligned with the rating icon and placed between the parent start and the
            // icon's start with a 4.dp gap, so it sits to the left of the icon.
            Text(text = ratingText, modifier = Modifier.constrainAs(refRatingText) {
                bottom.linkTo(refRatingImg.bottom)
                start.linkTo(parent.start)
                end.linkTo(refRatingImg.start, margin = 4.dp)
                width = Dimension.wrapContent
            }, style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
                textAlign = TextAlign.Right,
                lineHeight = 15.6.sp))

            // Unlike the amount texts, the icon gets shimmer without a gray background or fixed
            // width, and shimmer is applied before constrainAs in the chain.
            Image(
                painter = painterResource(id = ratingImages), contentDescription = "", modifier = Modifier
                    .then(if (showShimmer) Modifier.shimmer() else Modifier)
                    .constrainAs(refRatingImg) {
                        top.linkTo(refRating.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.wrapContent
                    }
                    .clickable {
                        // Comparing against the label means an unmatched rate leaves the icon
                        // tappable but inert, e.g. rate "" shows "No Rated" and ignores taps.
                        if (ratingText != "No Rated") onClickRating()
                    })

        }

    }
}
