/*
 * Lays out the whole coupon overlay in one ConstraintLayout and reads its data from
 * CouponScreenViewModel: static texts from staticFiles, the offer list, the empty flag and the
 * points balance. The only state kept here is which tab is selected. It is held with remember, so
 * it starts on the promo tab whenever the screen enters composition. The coupon text, the applied
 * code and every action come from the caller. Most constraints and click handlers are built by
 * helper functions that receive the references, the view model or the tab state.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel

/**
 * The coupon overlay of the booking screen. Two tabs sit under the heading: the promo codes (the
 * offer list, with the applied one first) and the SolvoZa points (the balance, Redeem and the
 * how-to-earn link); tapping a tab reloads what it shows. The promo code field and its Apply
 * button stay above both. Applying, redeeming and removing are the caller's callbacks.
 */
@Composable
fun CouponScreen(
    viewModel: CouponScreenViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onOfferClick: (String) -> Unit,
    couponText: String,
    onChangeCouponCode: (String) -> Unit,
    appliedCoupon: String,
    onPointClick: () -> Unit,
    onOfferRemove: () -> Unit,
    onClickedInstructions: () -> Unit
) {
    // true shows the promo codes, false the SolvoZa points.
    val isSelectedPromo = remember { mutableStateOf(true) }
    // The safe calls turn a missing staticFiles or data into a null metadata, and each text read
    // from it then falls back to "".
    val metadata = viewModel.staticFiles?.data?.get(0)?.metadata

    // The empty clickable keeps taps from reaching the booking screen underneath.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Eleven references. content is claimed by whichever of the three final branches is
        // composed, and those branches exclude each other, so only one child uses it at a time.
        val (backIcon, heading, promoCodeText, pointsText, promoLine, pointsLine, divider, textField, lazyBack, loader, content) = createRefs()

        // clickable follows constrainAs, so the tap target is the 32 dp icon. The handler comes
        // from CouponBackClickHandler, not from onBack directly.
        Image(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .constrainAs(backIcon, CouponScreenTitleConstraints())
                .clickable(onClick = CouponBackClickHandler(onBack))
        )

        Text(
            text = metadata?.couponTitle ?: "",
            modifier = Modifier.constrainAs(heading, CouponHeadingConstraints(backIcon)),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts
            )
        )

        // Tapping this tab runs the handler that ApplyCouponClick builds from the view model and
        // the tab state. The label is styled as selected while isSelectedPromo is true.
        Text(
            text = "Promo Code",
            modifier = Modifier
                .constrainAs(promoCodeText, CouponSubheadingConstraints(heading, pointsText))
                .clickable(onClick = ApplyCouponClick(viewModel, isSelectedPromo)),
            style = couponTabStyle(isSelectedPromo.value)
        )

        // This tab's handler comes from RemoveCouponClick, and its style takes the negated flag,
        // so exactly one tab label is blue at a time.
        Text(
            text = "SolvoZa Points",
            modifier = Modifier
                .constrainAs(pointsText, PromoCodeConstraints(promoCodeText))
                .clickable(onClick = RemoveCouponClick(viewModel, isSelectedPromo)),
            style = couponTabStyle(!isSelectedPromo.value)
        )

        // The divider is anchored to promoCodeText, and the text-field row below is anchored to
        // the divider.
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider, CouponScreenBelowPromoConstraints(promoCodeText)),
            color = Color(0xFFE6E8EC)
        )

        // The underline of the selected tab, drawn over the divider.
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(Color(0xFF043A87))
                .constrainAs(promoLine, AppliedPromoConstraints(promoCodeText, isSelectedPromo))
        )

        // Both underline boxes are composed on every pass. The tab state goes to their constraint
        // sets rather than deciding which box exists.
        Box(
            modifier = Modifier
                .height(2.dp)
                .background(Color(0xFF043A87))
                .constrainAs(pointsLine, UnappliedPromoConstraints(pointsText, isSelectedPromo))
        )

        Row(
            modifier = Modifier.constrainAs(textField, CouponScreenDividerConstraints(divider)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field shows only couponText, and edits go through the handler built from
            // onChangeCouponCode. The caller must therefore pass the new text back in, or typing
            // has no visible effect. weight(1f) gives the field all the row width that the apply
            // content leaves free.
            OutlinedTextField(
                value = couponText,
                onValueChange = CouponScreenTextChangeHandler(onChangeCouponCode),
                modifier = Modifier.weight(1f),
                placeholder = promoCodePlaceholder,
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            // CouponApplyButtonContent returns a function, which is called at once inside the row
            // so that its output sits after the field. It receives the current text and
            // onOfferClick.
            CouponApplyButtonContent(couponText, onOfferClick)()
        }

        // No size is set on this background box here; its extent comes from its constraint set.
        // The loader and the content are both placed against it.
        Box(
            modifier = Modifier
                .background(Color(0xFFF7F9FC))
                .constrainAs(lazyBack, CouponFieldConstraints(textField))
        )

        // The loader box is composed on every pass alongside the content. The view model is passed
        // to its constraint set rather than used to leave the loader out.
        Box(
            modifier = Modifier.constrainAs(loader, CouponLoadingConstraints(lazyBack, viewModel)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color(0xFF043A87))
        }

        // The tab flag picks between the offer list and the points panel, and both branches
        // constrain the same content reference.
        if (isSelectedPromo.value) {
            // A null records list counts as empty. sortedWith returns a new list ordered by a
            // comparator built from appliedCoupon, and the view model's list is not reordered.
            val sortedList = (viewModel.couponList.value.records ?: emptyList())
                .sortedWith(AppliedCodeComparator(appliedCoupon))
            // Either the view model's emptyList flag or an empty sorted list shows the
            // noCouponTitle message, so a true flag shows the message even when records has items.
            if (viewModel.emptyList.value || sortedList.isEmpty()) {
                Text(
                    text = metadata?.noCouponTitle ?: "",
                    modifier = Modifier.constrainAs(content, CouponContentConstraints(lazyBack, viewModel)),
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts
                    )
                )
            } else {
                // Each row is built by CouponListContent from the sorted list, the applied code
                // and both offer callbacks.
                LazyColumn(
                    modifier = Modifier.constrainAs(content, CouponContentConstraints(lazyBack, viewModel)),
                    content = CouponListContent(sortedList, appliedCoupon, onOfferClick, onOfferRemove)
                )
            }
        } else {
            // The points panel is placed with CouponLoaderConstraints rather than
            // CouponContentConstraints, so its position comes from a different constraint set than
            // the list's.
            Column(
                modifier = Modifier.constrainAs(content, CouponLoaderConstraints(lazyBack, viewModel)),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.coin),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .size(48.dp)
                )
                // A null balance shows as "0". For example, a balance of "120" reads "120 SolvoZa
                // Points".
                Text(
                    text = "${viewModel.redeemPoints.value ?: "0"} SolvoZa Points",
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts
                    )
                )
                // The Redeem button calls onPointClick directly, with redeemLabel as its content.
                TextButton(onClick = onPointClick, content = redeemLabel)
                // The how-to-earn link only calls onClickedInstructions; nothing else changes
                // here.
                Text(
                    text = "How to earn SolvoZa Points?",
                    modifier = Modifier.clickable(onClick = onClickedInstructions),
                    style = TextStyle(
                        color = Color(0xFF043A87),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts
                    )
                )
            }
        }
    }
}

/** The tab label style: the selected tab is in the brand blue. */
private fun couponTabStyle(isSelected: Boolean) = TextStyle(
    color = if (isSelected) Color(0xFF043A87) else Color(0xFF6F747E),
    fontSize = 16.sp,
    fontWeight = FontWeight(600),
    fontFamily = ProximaFonts
)
