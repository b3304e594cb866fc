/*
 * Builds two sheet-style Compose layouts, each with a white background rounded only at the top
 * corners, a centered icon and text stacked in a ConstraintLayout, and a row of two equal-width
 * buttons at the bottom. DriverBusyArrangeAnyCab also renders one SolvoZaCabCard per CabsItem
 * between the text and the buttons. The price text on each card depends on the car type and the
 * coupon flag. Neither function keeps state: all text arrives as parameters, and every tap leaves
 * through the supplied callbacks. A cab tap goes out through the handler built by
 * DriverBusyArrangeCabSelection(onCabSelection, it).
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.solvoza.user.core.model.response.CabsItem
import com.solvoza.user.core.ui.components.ButtonType
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * The outlined button labelled retryCta calls onBookAnyCabClick, and the filled button labelled
 * goHomeCta calls onCancelClick.
 */
@Composable
fun DriverBusy(
    onCancelClick: () -> Unit,
    onBookAnyCabClick: () -> Unit,
    modifier: Modifier = Modifier,
    driverNotFoundTitle: String,
    driverNotFoundDesc: String,
    retryCta: String,
    goHomeCta: String,
) {
    // The background is applied before the padding, so the 16 dp horizontal and 32 dp vertical
    // insets fall inside the white rounded area. The content is not drawn over that area.
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = Color(0XFFFFFFFF), shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // The references form one vertical chain: icon to the parent top, title 10 dp under the
        // icon, desc 10 dp under the title, and buttons under desc.
        val (icon, title, desc, buttons) = createRefs()

        Image(
            painter = painterResource(id = SolvozaIcons.locationNotFound),
            contentDescription = "cone",
            modifier = Modifier.constrainAs(icon) {
                // Linking both start and end to the parent centers the icon horizontally. The
                // title and desc use the same pair of links.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }.size(46.dp)
        )
        Text(
            text = driverNotFoundTitle,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(icon.bottom, 10.dp)
            },
            style = TextStyle(
                color = Color(0XFF0F1828),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = driverNotFoundDesc,
            modifier = Modifier.constrainAs(desc) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(title.bottom, 10.dp)
            },
            style = TextStyle(
                color = Color(0XB20F1828),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp,
                textAlign = TextAlign.Center
            )
        )
        // The 60 dp gap above the buttons comes from this Row's own padding, not from a constraint
        // margin. The Row has no start or end link, so its width comes from fillMaxWidth alone.
        Row(
            modifier = Modifier
                .padding(top = 60.dp)
                .fillMaxWidth()
                .constrainAs(buttons) {
                    top.linkTo(desc.bottom)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {


            // Each button has weight 0.5f, so the two split the row width equally after the 20 dp
            // spacedBy gap.
            SolvoZaButton(
                retryCta,
                onBookAnyCabClick,
                modifier = Modifier.weight(0.5f),
                buttonType = ButtonType.OUTLINED
            )

            SolvoZaButton(
                goHomeCta,
                onCancelClick,
                modifier = Modifier.weight(0.5f)
            )
        }
    }
}

/**
 * The retry and home buttons only forward to onClickRetry and onClickHome. Choosing a cab goes
 * through onCabSelection with the fields of the tapped CabsItem.
 */
@Composable
fun DriverBusyArrangeAnyCab(
    listOfCabs: List<CabsItem>,
    timeAwayTitle: String,
    modifier: Modifier = Modifier,
    onCabSelection: (name: String, id: Int, noOfSeats: Int, time: String, isCouponApplied: Boolean, couponCode: String, totalFare: String, originalPrice: String?, currency: String, discountType: String) -> Unit,
    onClickRetry: () -> Unit,
    onClickHome: () -> Unit,
    availableSolvoZaTitle: String,
    noParticularDriverFound: String,
    retryCta: String,
    goHomeCta: String,
) {
    // The Box fills the available space and aligns its content to BottomCenter, so the sheet sits
    // at the bottom, wrapped to its own height.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only vertical padding is applied here. The 16 dp side insets of the list come from each
        // card's own modifier.
        ConstraintLayout(
            modifier = Modifier
                .background(
                    color = Color(0XFFFFFFFF),
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                )
                .padding(vertical = 32.dp)
        ) {
            // The five references are chained top to bottom: icon, title, noDriver, cabList,
            // buttons.
            val (icon, title, noDriver, cabList, buttons) = createRefs()

            // The bottom padding comes after constrainAs, so it enlarges the image's measured box.
            // Together with the title's 10 dp margin, this gives about 20 dp between the icon and
            // the title.
            Image(
                painter = painterResource(id = SolvozaIcons.happyIcon),
                contentDescription = "cone",
                modifier = Modifier
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .padding(bottom = 10.dp)
            )
            Text(
                text = availableSolvoZaTitle,
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(icon.bottom, 10.dp)
                },
                style = TextStyle(
                    color = Color(0XFF043A87),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                    textAlign = TextAlign.Center
                )
            )

            Text(
                text = noParticularDriverFound,
                modifier = Modifier.constrainAs(noDriver) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom, 10.dp)
                },
                style = TextStyle(
                    color = Color(0XFF0F1828).copy(alpha = 0.7f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    letterSpacing = 0.03.sp,
                    textAlign = TextAlign.Center
                )
            )

            // The Column is constrained only at its top, under the noDriver text. Its height grows
            // with the number of cards.
            Column(
                modifier = Modifier.constrainAs(cabList) {
                    top.linkTo(noDriver.bottom)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Cards follow the list order. With an empty list the Column is empty, and the
                // buttons sit 60 dp under the noDriver text. listOfCabs[0] is read only inside
                // this loop, so an empty list never indexes it.
                listOfCabs.forEach {
                    // The price is picked in this order. A taxi (matched to "taxi" ignoring case)
                    // with a coupon shows revisedTaxiPriceRange. A taxi without a coupon shows
                    // taxiPriceRange. Any other car with a coupon shows revisedRideFare, and
                    // otherwise price. isCouponApplied == true treats null the same as false.
                    // checked is true for every card whose carType equals that of the first cab.
                    SolvoZaCabCard(
                        carTypeText = toTitleCase(it.carType),
                        seats = it.noOfSeats.toString(),
                        time = "${it.durationInMin} $timeAwayTitle",
                        price = if (it.isCouponApplied == true && it.carType.equals("taxi", true)) {
                            "₱ ${(it.revisedTaxiPriceRange)}"
                        } else {
                            "₱ ${if (it.carType.equals("taxi", true)) it.taxiPriceRange else if (it.isCouponApplied == true) it.revisedRideFare else it.price}"
                        },
                        checked = it.carType == listOfCabs[0].carType,
                        onClick = DriverBusyArrangeCabSelection(onCabSelection, it),
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        priceDiscounted = if (it.isCouponApplied == true && it.carType.equals("taxi", true)) "₱ ${it.taxiPriceRange}" else {
                            // priceDiscounted carries the pre-coupon value. A couponed taxi shows
                            // "₱ " plus taxiPriceRange, and any other couponed car shows "₱ " plus
                            // price. A card without a coupon gets an empty string.
                            if (it.isCouponApplied == true) "₱ ${it.price}" else  ""
                        },
                    )
                }
            }

            // The button Row hangs below the whole cab list, with a 60 dp top padding, so it moves
            // down as cards are added.
            Row(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxWidth()
                    .constrainAs(buttons) {
                        top.linkTo(cabList.bottom)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {


                // The two buttons share the width equally through weight 0.5f and are 20 dp apart.
                // The retry button is outlined and the home button uses the default type.
                SolvoZaButton(
                    retryCta,
                    { onClickRetry() },
                    modifier = Modifier.weight(0.5f),
                    buttonType = ButtonType.OUTLINED
                )

                SolvoZaButton(
                    goHomeCta,
                    { onClickHome() },
                    modifier = Modifier.weight(0.5f)
                )
            }
        }
    }
}
