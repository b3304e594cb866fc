/*
 * Draws a scrollable bottom-sheet body: a title, then one SolvoZaCabCard for each CabsItem, in
 * list order. For each item it picks the main price and the secondary discounted text from the
 * coupon flag and whether the car type is taxi. A tap forwards that item's fields to
 * onCabSelection. No selection state is kept here.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.model.response.CabsItem
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts

@Composable
fun CabSelectBottomSheetContent(
    modifier: Modifier = Modifier,
    onCabSelection: (String, Int, Int, String, Boolean, String, String, String?, String, String) -> Unit,
    listOfCabs: List<CabsItem>,
    selectSolvoZaTitle: String,
    timeAwayTitle: String,
) {
    // verticalScroll is needed because the plain for loop lays out every card at once, so a long
    // list would otherwise be cut off at the sheet height.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = selectSolvoZaTitle,
            modifier = Modifier
                .padding(start = 16.dp, top = 26.dp),
            color = SolvozaTheme.colors.primary,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
            ),
        )
        for (item in listOfCabs) {
            // Main price, in priority order: a taxi with a coupon shows revisedTaxiPriceRange, a
            // taxi without one shows taxiPriceRange, another car type with a coupon shows
            // revisedRideFare, and anything else shows price. Taxi is matched ignoring case, and a
            // null coupon flag counts as no coupon. priceDiscounted holds the pre-coupon value, or
            // is empty when there is no coupon. Every card whose carType equals the first item's
            // is checked. onClick turns null numbers into 0, a null flag into false and null
            // strings into an empty string, except revisedRideFare, which stays nullable.
            SolvoZaCabCard(
                carTypeText = toTitleCase(item.carType),
                seats = item.noOfSeats.toString(),
                time = "${item.durationInMin} $timeAwayTitle",
                price = if (item.isCouponApplied == true && item.carType.equals("taxi", ignoreCase = true)) {
                    "₱ ${item.revisedTaxiPriceRange}"
                } else if (item.carType.equals("taxi", ignoreCase = true)) {
                    "₱ ${item.taxiPriceRange}"
                } else if (item.isCouponApplied == true) {
                    "₱ ${item.revisedRideFare}"
                } else {
                    "₱ ${item.price}"
                },
                checked = item.carType == listOfCabs[0].carType,
                priceDiscounted = if (item.isCouponApplied == true && item.carType.equals("taxi", ignoreCase = true)) {
                    "₱ ${item.taxiPriceRange}"
                } else if (item.isCouponApplied == true) {
                    "₱ ${item.price}"
                } else {
                    ""
                },
                onClick = {
                    onCabSelection(
                        item.price ?: "",
                        item.durationInMin ?: 0,
                        item.noOfSeats ?: 0,
                        item.carType,
                        item.isCouponApplied ?: false,
                        item.couponCode ?: "",
                        item.discountAmount ?: "",
                        item.revisedRideFare,
                        item.taxiPriceRange ?: "",
                        item.revisedTaxiPriceRange ?: "",
                    )
                },
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 8.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
