/*
 * Shows the online payment step of a booking as a full-screen WebView, then swaps in a result view
 * once a payment status string is set. Four remembered states drive every branch: paymentStatus,
 * countTimer for the post-success countdown, and two flags for a failure-options overlay and a
 * back-press confirmation sheet. PaymentWebViewClient gets paymentStatus, showDialog and the view
 * model, so the page's outcome returns through those states and recomposition picks the matching
 * view. A paymentUrl of a single space means there is no page to load, and a pending view with a
 * Pay button may appear instead. A success result starts a countdown run by two chained
 * LaunchedEffects, which ends in the navigation callback chosen by navigateFind.
 */
package com.solvoza.user.feature.booking

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.ButtonType
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.screen.TicketNotResolvedDialog
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.components.BackClickDialog
import com.solvoza.user.feature.booking.viewModel.WebViewPaymentViewModel
import kotlinx.coroutines.delay

/**
 * navigateFind has three effects: it decides whether back asks for confirmation, whether the
 * pending view may appear, and which callback ends the success countdown. rideId is used only for
 * retrying, and bookingId only in the failure and pending messages.
 */
@Composable
fun WebViewPaymentScreen(
    viewModel: WebViewPaymentViewModel = hiltViewModel(),
    rideId: Int,
    bookingId: String,
    paymentUrl: String,
    onClickPayInCash: () -> Unit,
    onClickSuccess: () -> Unit,
    onProceedFindRide: () -> Unit,
    navigateFind: Boolean,
    onProccedHome: () -> Unit

) {
    // Empty means payment is still in progress. Any other value hides the WebView unless the view
    // model reports a reopen. Only "success" and "failure", ignoring case, have views of their
    // own, so any other value leaves the column blank.
    val paymentStatus = remember { mutableStateOf("") }
    // Seconds shown in the success text. The first decrement comes one second after success, so
    // the text reads 5, 4, 3, 2, 1, and navigation fires when the count reaches 0, about five
    // seconds in.
    val countTimer = remember { mutableStateOf(5) }
    // Nothing in this function sets it to true. It is only passed to PaymentWebViewClient, so that
    // client is what can raise the failure-options overlay.
    val showDialog = remember { mutableStateOf(false) }
    // Raised only by the WebView's back handler when navigateFind is true. While it is set, the
    // WebView leaves composition and the confirmation sheet is drawn.
    val showBackDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // && binds tighter than ||, so this reads as (status empty and a real URL) or reopened. A
        // reopen from the view model therefore composes the WebView even after a result, next to
        // the failure or success view.
        if (paymentStatus.value.isEmpty() && paymentUrl != " " || viewModel.isReOpened.value){
            // Either overlay removes the AndroidView from composition. When the back sheet is
            // dismissed, a fresh WebView is created and paymentUrl loads again from the start.
            if(!showDialog.value && !showBackDialog.value) {
                // factory builds a WebView with JavaScript on. update points it at paymentUrl and installs
                // PaymentWebViewClient with the same state objects this screen reads, so whatever
                // the client writes selects the branches below.
                AndroidView(
                    factory = WebViewCreator,
                    modifier = Modifier.fillMaxSize(),
                    update = { webView ->
                        webView.loadUrl(if (viewModel.isReOpened.value) viewModel.paymentUrlRetry.value else paymentUrl)
                        webView.webViewClient = PaymentWebViewClient(
                            paymentStatus,
                            navigateFind,
                            showDialog,
                            viewModel
                        )
                    }
                )
                // This handler exists only while the WebView is composed, so it stops catching
                // back presses once a result or overlay replaces the page. The result views
                // install their own empty handlers.
                BackHandler {
                    // Back press asks for confirmation when coming from ride search, otherwise marks the payment failed
                    if (navigateFind) showBackDialog.value = true
                    else paymentStatus.value = "Failure"
                }
            }
        }
        // The comparison ignores case, so the "Failure" written by the back handler lands here
        // just as a lowercase value from the client would.
        if (paymentStatus.value.isNotEmpty() && paymentStatus.value.equals("failure",true)){
            Column(modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = SolvozaIcons.error),
                    contentDescription = "",
                    modifier = Modifier.size(45.dp)
                )
                Text(
                    modifier = Modifier
                        .padding(top = 26.dp),
                    text = "Payment Error",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    )
                )
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 2.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = "Oops! It seems your payment for booking $bookingId didn't go through. Please tap 'Retry' to complete your booking payment. If the issue persists, consider to contact us. Thank you for choosing Ridelane.",
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                    )
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 40.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Asks the view model to restart payment for rideId, then clears
                    // paymentStatus. With a real paymentUrl, the WebView condition above becomes
                    // true again, and a new WebView loads the same paymentUrl.
                    SolvoZaButton(text = "Retry",
                        onClick = {
                            viewModel.retryPayment(rideId)
                            paymentStatus.value = ""
                                  }, modifier = Modifier, ButtonType.OUTLINED)
                }
                // Contact details come from the first entry of the view model's static files. A
                // null anywhere along the chain leaves that field as an empty string.
                val contactPhoneNumber = viewModel.staticFiles?.data?.get(0)?.metadata?.contactPhoneNumber ?: ""
                val phoneNumberTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.phoneNumberTitle ?: ""
                val contactEmail = viewModel.staticFiles?.data?.get(0)?.metadata?.contactEmail ?: ""
                val emailTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.emailTitle ?: ""
                val youCanReachOutToUsTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.youCanReachOutToUsTitle ?: ""
                TicketNotResolvedDialog(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    emailTitle = emailTitle,
                    phoneTitle = phoneNumberTitle,
                    phoneNumber = contactPhoneNumber,
                    email = contactEmail,
                    desc = youCanReachOutToUsTitle,
                )
            }
            // Swallow back presses while the result is shown
            BackHandler {
            }
        }
        // Stays on screen until the countdown calls a navigation callback. The last text reads
        // countTimer, so it updates each time an effect decrements it.
        if (paymentStatus.value.isNotEmpty() && paymentStatus.value.equals("success",true)){
            Column(modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = SolvozaIcons.ticketRaised),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp)
                )
                Text(
                    modifier = Modifier
                        .padding(top = 26.dp),
                    text = "Payment Successful",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    )
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 2.dp, end = 16.dp),
                    textAlign = TextAlign.Center,
                    text = "Your ride payment has been paid successfully",
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                    )
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    textAlign = TextAlign.Center,
                    text = "Navigating to Home in ${countTimer.value}",
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                    )
                )

            }
            // Swallow back presses while the result is shown
            BackHandler {
            }
        }
        // A paymentUrl of exactly one space marks a booking with no page to open. This view
        // appears only when not coming from ride search, so with navigateFind true and that URL,
        // nothing is drawn unless the view model reports a reopen.
        if (paymentStatus.value.isEmpty() && paymentUrl == " " && !navigateFind )
        {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                Image(
                    painter = painterResource(id = SolvozaIcons.error),
                    contentDescription = "",
                    modifier = Modifier.size(45.dp)
                )
                Text(
                    modifier = Modifier
                        .padding(top = 26.dp),
                    text = "Payment Pending",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    )
                )
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 2.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = "Oops! It seems your payment for booking $bookingId didn't go through. Please tap 'Pay' to complete your booking payment. If the issue persists, consider to contact us. Thank you for choosing Ridelane.",
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                    )
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 40.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Same action as Retry. Because paymentUrl is still a single space here,
                    // clearing paymentStatus brings up a WebView only if isReOpened becomes true.
                    SolvoZaButton(
                        text = "Pay",
                        onClick = {
                            viewModel.retryPayment(rideId)
                            paymentStatus.value = ""
                        },
                        modifier = Modifier, ButtonType.OUTLINED
                    )
                }
                // Same fallback as the failure view: each contact field becomes an empty string
                // when any link in the static-files chain is null.
                val contactPhoneNumber = viewModel.staticFiles?.data?.get(0)?.metadata?.contactPhoneNumber ?: ""
                val phoneNumberTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.phoneNumberTitle ?: ""
                val contactEmail = viewModel.staticFiles?.data?.get(0)?.metadata?.contactEmail ?: ""
                val emailTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.emailTitle ?: ""
                val youCanReachOutToUsTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.youCanReachOutToUsTitle ?: ""
                TicketNotResolvedDialog(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    emailTitle = emailTitle,
                    phoneTitle = phoneNumberTitle,
                    phoneNumber = contactPhoneNumber,
                    email = contactEmail,
                    desc = youCanReachOutToUsTitle,
                )
            }
            // Swallow back presses while the result is shown
            BackHandler {
            }
        }
    }
    // Restarts whenever paymentStatus changes, and acts only on success. After one second it moves
    // countTimer from 5 to 4, and that change relaunches the effect below, which carries the
    // countdown on.
    LaunchedEffect(paymentStatus.value) {
        if (paymentStatus.value.equals("success",true)){
            delay(1000L)
            countTimer.value = countTimer.value - 1
            if (countTimer.value==0){
                if (navigateFind)
                {
                    onProceedFindRide()
                }
                else{
                    onClickSuccess()
                }

            }
        }
    }
    // Keyed on countTimer, so each decrement relaunches it: 4 becomes 3, 2, 1 and then 0, a second
    // apart. At 0 it calls onProceedFindRide when navigateFind is true, otherwise onClickSuccess.
    // At first composition the status is empty, so it does nothing until the effect above fires.
    LaunchedEffect(countTimer.value) {
        if (paymentStatus.value.equals("success",true)){
            delay(1000L)
            countTimer.value = countTimer.value - 1
            if (countTimer.value==0){
                if (navigateFind)
                {
                    onProceedFindRide()
                }
                else{
                    onClickSuccess()
                }

            }
        }
    }

    // Overlay raised through PaymentWebViewClient. Its icon, title, description and both button
    // labels come from the first static-files entry, with empty strings where data is missing.
    if (showDialog.value) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart)
        {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 120.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is a model string passed to Coil's rememberAsyncImagePainter, so it
                // loads asynchronously and is drawn at 310 dp.
                val prePaymentFailedIcon = viewModel.staticFiles?.data?.get(0)?.metadata?.prePaymentFailedIcon ?: ""
                Image(
                    painter = rememberAsyncImagePainter(model = prePaymentFailedIcon),
                    contentDescription = "",
                    modifier = Modifier.size(310.dp)
                )
                val prePaymentFailedTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.prePaymentFailedTitle ?: ""
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 6.dp),
                    text = prePaymentFailedTitle,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    )
                )
                val prePaymentFailedDesc = viewModel.staticFiles?.data?.get(0)?.metadata?.prePaymentFailedDesc ?: ""
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 2.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = prePaymentFailedDesc,
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                    )
                )
            }
            // Equal 0.2 weights give the two buttons the same share of the row's width. The first
            // button also carries 16 dp of end padding as the gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp, vertical = 40.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Going back leaves through onProccedHome. showDialog is never cleared in this
                // function, so the overlay stays up until the screen is left.
                val goBackCta = viewModel.staticFiles?.data?.get(0)?.metadata?.goBackCta ?: ""
                SolvoZaButton(text = goBackCta, onClick = {
                                                           onProccedHome()
                                                         }, modifier = Modifier.weight(0.2f).padding(end = 16.dp), ButtonType.OUTLINED)
                val bookOnCashCta = viewModel.staticFiles?.data?.get(0)?.metadata?.bookOnCashCta ?: ""
                // Paying in cash hands control to the caller through onClickPayInCash, and the
                // overlay state is left unchanged.
                SolvoZaButton(text = bookOnCashCta, onClick = {
                    onClickPayInCash()}, modifier = Modifier.weight(0.2f), ButtonType.FILLED)
            }

        }
        // Swallow back presses while the failure options are shown
        BackHandler {
        }
    }
    // The back-confirmation sheet sits at the bottom over a black scrim at half alpha. No
    // BackHandler in this screen is active while it is open, because the WebView branch is gone
    // and the status is still empty.
    if (showBackDialog.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.BottomCenter
        ){
            val preCancelMatchingFlowText= viewModel.staticFiles?.data?.get(0)?.metadata?.preCancelMatchingFlowText ?: ""
            // Proceeding home calls onProccedHome before lowering the flag. Dismissing only lowers
            // it, which composes a new WebView and reloads paymentUrl.
            BackClickDialog(
                text = preCancelMatchingFlowText,
                onYesClick = {
                    onProccedHome()
                    showBackDialog.value = false },
                onNoClick = {
                            showBackDialog.value = false },
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            )
        }
    }

}
