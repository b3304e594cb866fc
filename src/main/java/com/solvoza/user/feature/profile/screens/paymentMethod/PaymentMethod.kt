/*
 * Renders the payment-method picker: a back arrow and a title, then either a spinner while the
 * view model reports loading or a scrollable list. The list shows the current mode, the other
 * wallet-style payments, a cash option and the saved cards. Every icon URL is read from the first
 * entry of the view model's static file response metadata, chosen by matching the method name or
 * card brand without regard to case. Tapping a row passes the view model and that row's data to a
 * click helper, and the function it returns is run at once. While paymentModeSelected is true, a
 * scrim and a bottom confirmation panel are drawn after the main layout; Confirm clears that flag,
 * calls setCurrentMethod and, unless address is a single space, sends the chosen mode, source id,
 * last four digits and brand to onClickConfirm.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.SolvoZaPaymentIcon
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

/**
 * All payment state comes from the injected PaymentViewModel. address is used only to decide
 * whether Confirm calls onClickConfirm. The two other callbacks just hand control back to the
 * caller, for going back or adding a card.
 */
@Composable
fun PaymentsMethod(
    viewModel: PaymentViewModel = hiltViewModel(),
    address: String,
    onBackClick: () -> Unit,
    onClickAddCard: () -> Unit,
    onClickConfirm: (type: String, source: String, card: String, brand: String) -> Unit
) {


    // Read once per composition, this flag picks either the spinner branch or the full list
    // branch. The two branches are never shown together.
    val isLoading = viewModel.isLoading.value
    // This response can be null. Every lookup below goes through safe calls, and icon lookups fall
    // back to an empty string.
    val staticFileResponse = viewModel.staticFileResponse

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {

        // loader and addCard both hang under the title, but only one of them is laid out per
        // composition, depending on isLoading.
        val (img, title, addCard, loader) = createRefs()

        // The empty constraint block leaves the arrow at the layout's top-start. The title is then
        // positioned against it.
        Image(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .constrainAs(img) {}
                .clickable {
                    onBackClick()
                }

        )

        Text(
            text = "Payments Method",
            modifier = Modifier.constrainAs(title) {
                // Linking the title's top and bottom to the arrow's top and bottom centres the
                // title vertically on the arrow, just after its end edge.
                start.linkTo(img.end)
                top.linkTo(img.top)
                bottom.linkTo(img.bottom)
            },
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
            )
        )


        if (isLoading) {

            Column(
                modifier = Modifier.constrainAs(loader) {
                    // Only a top constraint is set, so the spinner column sits under the title at
                    // the layout's default horizontal position.
                    top.linkTo(title.bottom)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = Color(0xFF043A87))
            }

        } else {

            // Icon of the current payment mode
            val icon = when {
                // The branches are tried in order, and names are compared case-insensitively, so
                // "Cash" and "CASH" both give cashIcon. Cash is checked first. Card with brand
                // visa or mastercard comes next, then any other non-card method, and finally the
                // remaining card brands.
                viewModel.paymentMethod.value.equals("cash", true) -> {
                    staticFileResponse?.data?.get(0)?.metadata?.cashIcon ?: ""
                }
                viewModel.paymentMethod.value.equals("card", true) && viewModel.currentSourceBrand.value.equals("visa", true) -> {
                    staticFileResponse?.data?.get(0)?.metadata?.visaIcon ?: ""
                }
                viewModel.paymentMethod.value.equals("card", true) && viewModel.currentSourceBrand.value.equals("mastercard", true) -> {
                    staticFileResponse?.data?.get(0)?.metadata?.masterCardIcon ?: ""
                }
                // For any method that is neither cash nor card, the icon is the first
                // otherPayments entry whose renderName matches the method, ignoring case. For
                // example, method "wallet" matches renderName "Wallet". If nothing matches, the
                // icon is empty.
                !viewModel.paymentMethod.value.equals("card", true) -> {
                    staticFileResponse?.data?.get(0)?.metadata?.otherPayments?.firstOrNull{
                            it.renderName.equals(viewModel.paymentMethod.value, true)
                    }?.icon ?: ""
                }
                else -> {
                    // Only a card whose brand is neither visa nor mastercard reaches this branch.
                    // For example, method "card" with brand "amex" gets the generic cardIcon.
                    staticFileResponse?.data?.get(0)?.metadata?.cardIcon ?: ""
                }
            }

            // If the metadata has no otherPayments, list is null and the "Other" section shows
            // only its heading.
            val otherPayments = staticFileResponse?.data?.get(0)?.metadata?.otherPayments

            // Other payments, without the current mode
            val list = otherPayments?.filter {
                // Dropping the entry whose renderName equals the current method, ignoring case,
                // keeps the current mode from appearing a second time under "Other".
                !(it.renderName.equals(viewModel.paymentMethod.value, true))
            }

            Column(
                modifier = Modifier
                    .constrainAs(addCard) {
                        // The column starts under the title and scrolls vertically, so a long list
                        // of cards stays reachable.
                        top.linkTo(title.bottom)
                    }
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {

                Text(
                    text = "Current Mode",
                    modifier = Modifier
                        .padding(
                            bottom = 10.dp
                        ),
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 20.8.sp,
                    )
                )

                Row(modifier = Modifier
                    .padding(
                        bottom = 10.dp
                    )
                    .fillMaxWidth()
                    .clickable {
                        // PaymentSelectClick receives the view model and the icon resolved above.
                        // The function it returns is invoked right away, inside the click handler.
                        PaymentSelectClick(viewModel, icon)()
                    },
                    verticalAlignment = Alignment.CenterVertically) {

                    // The icon component gets an empty click lambda, so taps on it are handled by
                    // the surrounding row's clickable.
                    SolvoZaPaymentIcon(icon, Color(0xFFF7F9FC), "", {}, Modifier)

                    Column(
                        modifier = Modifier
                            .padding(
                                start = 8.dp
                            )
                    ) {

                        // Shows the raw paymentMethod string as stored, for example "cash" in
                        // lower case if that is how it is held.
                        Text(
                            text = viewModel.paymentMethod.value,
                            style = TextStyle(
                                color = Color(0xFF0F1828),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = ProximaFonts,
                                lineHeight = 23.sp,
                            )
                        )

                        Text(
                            text = "Pay Via Current Mode",
                            style = TextStyle(
                                color = Color(0xFF6F747E),
                                fontSize = 15.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = ProximaFonts,
                                lineHeight = 20.sp,
                            )
                        )


                    }

                }



                Text(
                    text = "Other",
                    modifier = Modifier
                        .padding(
                            bottom = 20.dp
                        ),
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 20.8.sp,
                    )
                )

                // Each payment left after filtering gets one tappable row with its icon, name and
                // description.
                list?.forEach { pyment ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 20.dp
                            )
                            .clickable {
                                // WalletClick receives the view model and this payment entry. The
                                // function it returns runs immediately on tap.
                                WalletClick(viewModel, pyment)()
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .background(color = Color(0xFFF7F9FC), shape = CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = rememberAsyncImagePainter(pyment.icon),
                                contentDescription = "",
                                modifier = Modifier.padding(12.dp)

                            )
                        }
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 10.dp
                                )
                        ) {

                            // A null renderName or renderDesc is shown as empty text.
                            Text(
                                text = pyment.renderName ?: "",
                                style = TextStyle(
                                    color = Color(0xFF0F1828),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = ProximaFonts,
                                    lineHeight = 23.sp,
                                )
                            )
                            Text(
                                text = pyment.renderDesc ?: "",
                                style = TextStyle(
                                    color = Color(0xFF6F747E),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = ProximaFonts,
                                    lineHeight = 20.sp,
                                )
                            )

                        }

                    }
                }

                // The cash row is hidden when cash is already the current mode. This matches how
                // the filter above hides the current wallet entry.
                if (!viewModel.paymentMethod.value.equals("cash", true)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 20.dp
                            )
                            .clickable {
                                // CashClick needs only the view model, since the cash icon and
                                // label are fixed.
                                CashClick(viewModel)()
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .background(color = Color(0xFFF7F9FC), shape = CircleShape),
                            contentAlignment = Alignment.Center
                        ) {

                            Image(
                                painter = rememberAsyncImagePainter(staticFileResponse?.data?.get(0)?.metadata?.cashIcon),
                                contentDescription = "",
                                modifier = Modifier.padding(12.dp)

                            )

                        }

                        Column(
                            modifier = Modifier.padding(start = 10.dp)
                        ) {

                            Text(
                                text = "Cash",
                                style = TextStyle(
                                    color = Color(0xFF0F1828),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = ProximaFonts,
                                    lineHeight = 23.sp,
                                )
                            )
                            Text(
                                text = "Pay via Cash",
                                style = TextStyle(
                                    color = Color(0xFF6F747E),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = ProximaFonts,
                                    lineHeight = 20.sp,
                                )
                            )
                        }

                    }
                }

                Text(
                    text = "My Cards", modifier = Modifier
                        .padding(
                            top = 10.dp, bottom = 20.dp
                        ),
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 20.8.sp,
                    )
                )

                // One row per saved card, in the order of bankDetails. If the list is empty, only
                // the heading and "+ Add Card" remain.
                viewModel.bankDetails.value.forEach { details ->

                    val cardIcon = when {
                        // The brand picks the icon. For example, "VISA" gives visaIcon,
                        // "mastercard" gives masterCardIcon, and any other brand gives cardIcon.
                        details.brand.equals("visa", true) -> {
                            staticFileResponse?.data?.get(0)?.metadata?.visaIcon ?: ""
                        }
                        details.brand.equals("mastercard", true) -> {
                            staticFileResponse?.data?.get(0)?.metadata?.masterCardIcon ?: ""
                        }
                        else -> {
                            staticFileResponse?.data?.get(0)?.metadata?.cardIcon ?: ""
                        }
                    }

                    // The MasterCard composable is used for every saved card, whatever its brand.
                    // The brand only changes the icon passed in.
                    MasterCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 20.dp
                            )
                            .clickable {
                                // CardClick receives the view model, this card's details and the
                                // icon resolved for its brand, so the confirmation panel can show
                                // that icon.
                                CardClick(viewModel, details, cardIcon)()
                            },
                        bankName = details.bankName,
                        cardNumber = details.cardNumber,
                        icon = cardIcon
                    )


                    // A divider follows every card, including the last one before "+ Add Card".
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 20.dp
                            )
                    )

                }
                Text(
                    text = "+ Add Card",
                    modifier = Modifier
                        .clickable {
                            // Only delegates to the caller. The screen does not change any
                            // view-model state here.
                            onClickAddCard()
                        },
                    style = TextStyle(
                        color = Color(0xFF043A87),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts,
                        lineHeight = 23.sp,
                    )
                )
            }
        }
    }

    // The overlay is composed after the ConstraintLayout, at the root of this function, and only
    // while paymentModeSelected is true.
    if (viewModel.paymentModeSelected.value) {

        // Tapping the scrim calls onClickDismiss. The Confirm button instead clears the flag
        // itself.
        Scrim(
            visible = true,
            color = Color.Black.copy(alpha = 0.5f),
            onDismiss = {
                viewModel.onClickDismiss()
            },
            modifier = Modifier
                .fillMaxSize(),

            )

        // The full-size column with bottom arrangement pushes the white panel to the bottom edge.
        // It is a sheet-like panel with rounded top corners.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White, shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
                    .padding(
                        horizontal = 16.dp, vertical = 20.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {


                Text(
                    text = "CONFIRM SELECTED AS CURRENT MODE",
                    style = TextStyle(
                        color = Color(0xFF6F747E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts,
                    )
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 25.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    // Shows the icon that the click helpers put into selectedIcon, not the current
                    // mode's icon.
                    Image(
                        painter = rememberAsyncImagePainter(viewModel.selectedIcon.value),
                        contentDescription = "",
                        modifier = Modifier.size(46.dp)
                    )

                    Column(
                        modifier = Modifier.padding(start = 18.dp)
                    ) {
                        Text(
                            text = viewModel.selectedPaymentMode.value,
                            style = TextStyle(
                                color = Color(0xFF0F1828),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = ProximaFonts,
                            )
                        )

                        // The card number line appears only when the selected mode is "card",
                        // ignoring case. Cash and wallet selections show just the mode name.
                        if (viewModel.selectedPaymentMode.value.equals("card", true)) {
                            Text(
                                text = viewModel.cardSelectedNumber.value,
                                style = TextStyle(
                                    color = Color(0xFF6F747E),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = ProximaFonts,
                                    lineHeight = 20.sp,
                                )
                            )
                        }
                    }
                }



                // On Confirm, the panel flag is cleared first, then setCurrentMethod runs, then
                // the callback is made. The values passed to onClickConfirm are therefore read
                // after setCurrentMethod has run.
                SolvoZaButton(
                    text = "Confirm", onClick = {
                        viewModel.paymentModeSelected.value = false
                        viewModel.setCurrentMethod()

                        if (address != " ") {
                            // This runs only when address is not exactly one space. Any other
                            // value, including an empty string, triggers the callback with mode,
                            // source id, last four digits and brand.
                            onClickConfirm(
                                viewModel.selectedPaymentMode.value,
                                viewModel.sourceId.value,
                                viewModel.last4.value,
                                viewModel.cardBrand.value
                            )
                        }
                    }, modifier = Modifier.padding(
                        top = 30.dp,
                        bottom = 0.dp
                    )
                )

            }

        }
    }

}

/**
 * Draws one saved-card row: a 46 dp icon loaded from a URL, then the bank name and card number.
 * The caller supplies the modifier, so width, padding and click handling come from outside.
 */
@Composable
fun MasterCard(modifier: Modifier, bankName: String, cardNumber: String, icon: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Image(
            painter = rememberAsyncImagePainter(icon),
            contentDescription = "",
            modifier = Modifier.size(46.dp)
        )
        // The bank name and the card number are each limited to one line and cut with an ellipsis.
        // A long bank name therefore squeezes the number instead of wrapping the row.
        Text(text = bankName, modifier = Modifier.padding(start = 18.dp), style = TextStyle(
            color = Color(0xFF0F1828),
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            fontFamily = ProximaFonts,
        ), overflow = TextOverflow.Ellipsis, maxLines = 1)
        Text(text = cardNumber, modifier = Modifier.padding(start = 14.dp), style = TextStyle(
            color = Color(0xFF6F747E),
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = ProximaFonts,
            lineHeight = 20.sp,
        ), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
