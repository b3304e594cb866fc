/*
 * Draws the bottom booking card showing the chosen payment method, the total fare and a
 * swipe-to-confirm control. The payment icon and the fare heading come from the shared common
 * static files in AppStaticFiles. The price, strike state, payment text and callbacks come from
 * the caller. A ConstraintLayout puts the payment row at top left, the fare heading and price
 * stacked at top right, and the swipe button below the price across the card's width.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.core.model.`object`.AppStaticFiles
import com.solvoza.user.core.ui.components.SolvoZaPaymentIcon
import com.solvoza.user.core.ui.components.SwipeableButton

@Composable
fun BookingPriceConfirmBox(
  modifier: Modifier = Modifier,
  paymentMethod: String,
  onSwipe :()-> Unit={},
  price: String,
  onClickChangePayment: () -> Unit,
  isStrikeEnable: Boolean,
  strikedPrice: String,
  swipeToSolvozaCta: String
) {
   // The holder is created on first composition and reused on recomposition, so the static files
   // are read once when the card first appears.
   val staticFiles = remember { mutableStateOf(AppStaticFiles.appCommonStaticFiles) }
    // Payment icon comes from the cached common static files
    val iconVal = if (paymentMethod.equals("cash", true)) {
        staticFiles.value?.data?.get(0)?.metadata?.cashIcon ?: ""
    } else if (paymentMethod.equals("card", true)) {
        staticFiles.value?.data?.get(0)?.metadata?.cardIcon ?: ""
    } else {
        // Any other method, for example "GCash", is looked up by name in otherPayments.
        val otherPayments = staticFiles.value?.data?.get(0)?.metadata?.otherPayments
        val otherPayment =
            otherPayments?.firstOrNull {
                // An entry whose paymentMethod matches is preferred; the entry whose renderName is
                // "maya" is used only when no entry matches.
                it.paymentMethod.equals(paymentMethod, true)
            } ?: otherPayments?.firstOrNull { it.renderName.equals("maya", true) }
        // With no matching entry and no maya entry, the icon value is empty.
        otherPayment?.icon ?: ""
    }
  // Only the top corners are rounded, as suits a card sitting on the bottom edge.
  Card(
    modifier = modifier,
    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    colors = CardDefaults.cardColors(
      containerColor = Color.White
    ),
    border = BorderStroke(
      width = 1.dp,
      color = Color(0xFFE3E7EF)
    )
  ) {
    ConstraintLayout(
      modifier = Modifier
        .fillMaxSize()
    ) {

      val (subtotalPriceRef, subtotalHeadingRef,
        vatPriceRef, vatHeadingRef, totalFareHeadingRef,
        totalFareRef, paymentTypeBoxRef,
        confirmButtonRef, swipeRef, startNavRef, endNavRef
      ) = createRefs()

      val startNavModifier = Modifier.constrainAs(startNavRef) {
        top.linkTo(parent.top, margin = 16.dp)
        start.linkTo(parent.start, margin = 16.dp)
      }

      val endNavModifier = Modifier.constrainAs(endNavRef) {
        end.linkTo(parent.end, margin = 16.dp)
        top.linkTo(parent.top, margin = 16.dp)
      }

      // Places the price directly under the fare heading, both 24dp from the right edge.
      val totalFareModifier = Modifier.constrainAs(totalFareRef) {
        end.linkTo(parent.end, 24.dp)
        top.linkTo(totalFareHeadingRef.bottom, margin = 0.dp)
      }

      // How the ride is paid; a tap opens the payment choice.
      Row(
        modifier = startNavModifier.clickable(onClick = onClickChangePayment),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The icon gets the same onClickChangePayment callback as its row, so a tap on either
        // reaches the same handler.
        SolvoZaPaymentIcon(iconVal, Color(0xFFF7F9FC), "", onClickChangePayment, iconSize = 36.dp)
        Text(text = paymentMethod, modifier = Modifier.padding(start = 8.dp))
      }
      // Top-right heading whose bottom edge anchors the price below it.
      Text(
        text = staticFiles.value?.data?.get(0)?.metadata?.totalFareTitle ?: "",
        modifier = Modifier.constrainAs(totalFareHeadingRef) {
          end.linkTo(parent.end, 24.dp)
          top.linkTo(parent.top, margin = 16.dp)
        }
      )
      // The currency symbol is always the peso sign. The strike flag and the struck price pass
      // through unchanged.
      PriceWithCurrencyText(
        price = price,
        modifier = totalFareModifier,
        currencySymbol = "₱",
        isStrikeEnabled = isStrikeEnable,
        strikedPrice = strikedPrice
      )
      // Sits 16dp below the price and stretches between 16dp side margins through
      // fillToConstraints. A completed swipe calls onSwipe, which does nothing by default.
      SwipeableButton(
        modifier = Modifier
          .constrainAs(swipeRef) {
            top.linkTo(totalFareRef.bottom, margin = 16.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            width = Dimension.fillToConstraints
          },
        text = swipeToSolvozaCta,
        onSwipe = onSwipe
      )

    }
  }
}
