/*
 * Renders the in-ride screen shown once a cab has arrived and the trip is under way. It stacks a
 * green status header, the drop-off and time, the total fare, the driver card, a remote banner
 * image and a support bar. The composable keeps no state of its own: every value arrives as a
 * string, and taps go back only through the driver, support and share callbacks. A
 * ConstraintLayout chains the six children top to bottom, with the header pinned to the parent's
 * top and the support bar to its bottom. The header picks one of two status strings by reading the
 * ETA.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts

@Composable
fun CabArrivedRideContent(
    destination: String,
    time: String,
    fare: String,
    driverName: String,
    avgRating: String,
    company: String,
    driverImage: String,
    onDriverClick: () -> Unit,
    onSupportClick: () -> Unit,
    onShareClick: () -> Unit,
    eta: String,
    bannerUrl: String,
    modifier: Modifier = Modifier,
    rideStarted: String,
    carColor: String,
    caseId: String,
    carNumber: String,
    model: String,
    rideReachedDestination: String

    ) {
    ConstraintLayout(
        modifier = modifier.background(Color(0xFFF7F9FC))
    ) {
        // Creates one reference per child; each reference is used in exactly one constrainAs
        // block, and the later blocks link to the earlier ones to form the vertical chain.
        val (header, destinationRef, fareRef, cardRef, supportRef, imageRef) = createRefs()
        Box(modifier = Modifier
            .background(Color(0xFF009D0F))
            .fillMaxWidth()
            .height(70.dp).constrainAs(header) { top.linkTo(parent.top) }) {
            // The status text and the ETA badge split the header width 0.8 to 0.2 through their
            // weights.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Once the ETA has run out the ride has reached its destination
                val rideStatusText = if (eta != "" && eta.toInt() <= 0) {
                    // For example, an eta of "0" or "-3" shows this text. An eta of "5" or ""
                    // shows rideStarted; an empty eta is caught by the first check before toInt
                    // runs.
                    rideReachedDestination
                } else {
                    rideStarted
                }
                Text(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(horizontal = 16.dp),
                    text = rideStatusText,
                    color = Color.White,
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = (0.03).sp
                    )
                )

                // The ETA string is passed positionally as the second argument. The badge is
                // aligned to the top of the 70dp header rather than centered like the status text.
                CabArriveETA(
                    Modifier
                        .align(Alignment.Top)
                        .width(59.dp)
                        .height(56.dp)
                        .weight(0.2f)
                        .padding(end = 16.dp), eta
                )
            }
        }
        // Background comes before padding in the chain, so the white fill also covers the 20dp
        // padded area around the card.
        val destinationModifier = Modifier
            .background(color = Color.White)
            .padding(20.dp)
            .constrainAs(destinationRef) { top.linkTo(header.bottom) }
        DestinationInfoCard(
            dropOff = destination,
            time = time,
            modifier = destinationModifier
        )
        // The fare row is full width and sits directly under the destination card. The label on
        // the left and the cash icon plus amount on the right are pushed apart by SpaceBetween.
        val fareModifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
            .constrainAs(fareRef) { top.linkTo(destinationRef.bottom) }
        Row(
            modifier = fareModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "TOTAL FARE",
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts
                )
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(SolvozaIcons.cash),
                    contentDescription = "cash icon"
                )
                Spacer(modifier = Modifier.size(5.dp))
                Text(
                    text = fare,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 24.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts
                    )
                )
            }
        }
        // Like the other children, the card starts from a fresh Modifier, so the caller's modifier
        // applies only to the root layout.
        val cardModifier = Modifier.fillMaxWidth().wrapContentHeight().constrainAs(cardRef) {
            top.linkTo(fareRef.bottom)
            bottom.linkTo(imageRef.top)
        }
        Card(
            modifier = cardModifier,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            DriverCardContent(
                onDriverClick, driverImage, driverName, carColor, company, model, avgRating
            )
        }
        // Coil loads the banner asynchronously, and the painter is remembered across
        // recompositions for the same URL.
        val painter = rememberAsyncImagePainter(model = bannerUrl)
        // The banner sits between the driver card and the support bar. Since those two are linked
        // to it, its height affects where the card lands.
        val imageModifier = Modifier.constrainAs(imageRef) {
            top.linkTo(cardRef.bottom)
            bottom.linkTo(supportRef.top)
        }
        Image(
            painter = painter,
            contentDescription = "",
            modifier = imageModifier
        )
        // The bar is pinned to the parent's bottom. showCancel is false, so no cancel action is
        // offered, and its handler is an empty lambda.
        SupportBottomNav(
            onCancelClick = {},
            onSupportClick = onSupportClick,
            onShareClick = onShareClick,
            modifier = Modifier.constrainAs(supportRef) { bottom.linkTo(parent.bottom) },
            showCancel = false
        )
    }
}
