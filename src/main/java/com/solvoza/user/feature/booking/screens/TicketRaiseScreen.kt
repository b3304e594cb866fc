/*
 * Two stateless Compose screens for raising a support ticket: a full-screen form for describing
 * the issue and a centred confirmation card over a dimmed scrim. The form keeps no text state of
 * its own; the caller owns descTextFieldValue and gets each accepted edit through onValueChange,
 * so the field only changes when the caller passes the new value back in. Each composable emits
 * nothing while its isVisible flag is false, so the caller switches between form and confirmation
 * by flipping flags. Back, submit and close actions leave through callbacks, and the caller
 * decides what happens next.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Shows heading and desc as given, then a description field whose content belongs to the caller,
 * and a submit button that is enabled only once that content is non-empty.
 */
@Composable
fun TicketRaiseScreen(
    heading: String,
    desc: String,
    isVisible: Boolean,
    descTextFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onClickBack: () -> Unit,
    onClickRaiseTicket: () -> Unit,
) {
    // Read on each composition; the safe call in the button's onClick covers a null controller, in
    // which case the click just skips hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current


    // rememberScrollState is called inside this branch, so hiding the screen discards the scroll
    // position and showing it again starts at the top.
    if (isVisible) {
        // Modifier order matters: the background is drawn before statusBarsPadding and padding, so
        // it also fills behind the status bar and margins, and verticalScroll comes last so the
        // margins stay fixed while only the content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(onPrimary)
                .statusBarsPadding()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 18.dp
                )
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty content description gives the back arrow no spoken label; the whole 32dp
            // icon is the tap target.
            Image(
                Icons.Filled.ArrowBack,
                "",
                Modifier
                    .size(32.dp)
                    .clickable {
                        onClickBack()
                    }
            )

            Text(
                heading,
                Modifier.padding(top = 20.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF0F1828),
                )
            )

            Text(
                desc,
                Modifier.padding(top = 20.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.8.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828),
                )
            )



            Text(
                "Tell us more",
                Modifier.padding(top = 60.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF0F1828),

                )
            )

            // The limit drops an over-long edit whole rather than trimming it: pasting 300
            // characters into an empty field leaves it empty, while 250 are accepted. count()
            // counts Char values, so characters stored as surrogate pairs count as two.
            OutlinedTextField(
                value = descTextFieldValue,
                onValueChange = {
                    // Description is capped at 250 characters
                    if (it.text.count() <= 250) {
                        onValueChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                placeholder = {
                    Text("Describe your issue")
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                shape = RoundedCornerShape(12.dp),
            )


            // isNotEmpty checks the raw text, so a single space already enables the button; when
            // disabled, the click lambda is not invoked.
            SolvoZaButton(text = "Raise a ticket",
                enabled = descTextFieldValue.text.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp),
                onClick = {
                    keyboardController?.hide()
                    onClickRaiseTicket()
                }
            )
        }
    }
}


/**
 * Emits the scrim and the card as siblings, scrim first, so in an overlapping parent the card is
 * drawn above the dimmed layer.
 */
@Composable
fun TicketSuccessfullyRaised(
    isVisible: Boolean,
    onClickClose: () -> Unit,
) {
    if (isVisible) {
        // visible is fixed to true because the isVisible check above already gates it, and the
        // empty onDismiss means any dismissal the scrim reports does nothing; the Close text is
        // the only way to leave.
        Scrim(
            visible = true,
            color = Color.Black.copy(alpha = 0.4f),
            onDismiss = {},
            modifier = Modifier.fillMaxSize()
        )

        // The outer column fills the screen only to centre the card on both axes; it has no
        // background, so the scrim shows around the card.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before background, so the 30dp side margins stay outside the white
            // rounded card, and wrapContentSize lets the card take its content's height.
            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .wrapContentSize()
                    .background(onPrimary, RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The parent column aligns its children to the start, so the icon is centred on
                // its own with align.
                Image(
                    painterResource(SolvozaIcons.ticketRaised),
                    "",
                    Modifier
                        .padding(top = 40.dp)
                        .size(50.dp)
                        .align(Alignment.CenterHorizontally)
                )

                Text(
                    "Thank you!",
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.03.sp,
                    )
                )

                Text(
                    "Your ticket has been successfully raised. Our support team is now working to resolve your concern.",
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                    )
                )

                // clickable is applied after the padding, so only the text area between the 30dp
                // top and 20dp bottom padding reacts to taps, and that area spans the card's full
                // width.
                Text(
                    "Close",
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp, bottom = 20.dp)
                        .clickable {
                            onClickClose()
                        },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFFF1554C),
                        letterSpacing = 0.02.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
