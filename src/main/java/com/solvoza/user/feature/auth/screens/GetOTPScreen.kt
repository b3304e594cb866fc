/*
 * Draws the phone-number step of sign-in: a background image with a rotating headline, a centered
 * cab icon, and a white bottom panel holding a dial-code picker, a phone field, conditional notes,
 * an action button and legal links. All visible wording is read from the first entry of the view
 * model's staticFiles metadata, with built-in fallbacks where that chain yields null. The dial
 * code and typed number live in AuthViewModel; the screen writes them through onCodeChange and
 * onPhoneNumberTextChange and reads phoneNumberCode, phoneNumberTextFieldValue and
 * canProceedForward back to pick which messages to show and what the button does. PrivacyText is a
 * separate composable whose tagged link words open web pages through an activity launcher.
 */
package com.solvoza.user.feature.auth.screens

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import com.valsavio.jcomposecountrycodepicker.component.CountryCodePicker
import com.valsavio.jcomposecountrycodepicker.component.KomposeCountryCodePicker
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.auth.viewModel.AuthViewModel
import kotlinx.coroutines.delay

/**
 * Takes onOTPSuccess, which receives the full number (dial code plus digits) and then the dial
 * code alone; it is called only when the view model reports the input as valid and the field is
 * non-empty.
 */
@Composable
fun GetOTPScreen(
    onOTPSuccess: (String, String) -> (Unit),
    modifier: Modifier = Modifier,
    viewModel: AuthViewModel = hiltViewModel()
) {
    // Uses the server-provided headings when every step of the metadata chain is non-null,
    // otherwise the three fixed headings, so the rotation below always has a list to index into.
    val loginHeadings = viewModel.staticFiles?.data?.get(0)?.metadata?.loginHeadings ?: listOf(
        "Ride with Confidence – Zoomly, Your Reliable Travel Partner.",
        "Your Destination, Your Way – Start Your Journey with Zoomly.",
        "Arrive in Style – Zoomly, Where Every Ride Begins with a Smile."
    )
    // The index is held in remember, so it survives recomposition and only the effect below
    // advances it.
    val currentIndex = remember { mutableIntStateOf(0) }

    // The Unit key starts this loop once when the screen enters composition, and the loop is
    // cancelled when the screen leaves. The first heading stays up for 3 s before the first
    // change.
    LaunchedEffect(Unit) {
        delay(3000)
        while (true) {
            // The modulo wraps the index around the list. With three headings the index runs 0, 1,
            // 2, 0, … and changes every 3000 ms.
            currentIndex.intValue = (currentIndex.intValue + 1) % loginHeadings.size
            delay(3000)
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(SolvozaIcons.background), contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )
        // Keyed on the heading text itself, so each index change crossfades the old and new text
        // over 800 ms, with both fades running at the same time.
        AnimatedContent(
            targetState = loginHeadings[currentIndex.intValue],
            transitionSpec = {
                fadeIn(animationSpec = tween(800, easing = LinearEasing)) togetherWith
                        fadeOut(animationSpec = tween(800, easing = LinearEasing))
            },
            label = "text animation",
            content = GetOTPScreenComposables.Title
        )

        Icon(
            painter = painterResource(SolvozaIcons.cab), contentDescription = "cab icon",
            modifier = Modifier
                .align(Alignment.Center),
            tint = Color.Unspecified
        )

        // The bottom panel is aligned to BottomEnd and wraps its height. It grows upward as the
        // optional texts below appear, animated by animateContentSize.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .animateContentSize()
                .wrapContentHeight()
                .fillMaxWidth()
                .background(
                    Color.White, shape = RoundedCornerShape(
                        topStart = 25.dp,
                        topEnd = 25.dp
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    viewModel.staticFiles?.data?.get(0)?.metadata?.loginSignupTitle ?: "",
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF3C63AD),
                        letterSpacing = 0.03.sp,
                        fontFamily = GothamFonts
                    ),
                )
                Text(
                    text = viewModel.staticFiles?.data?.get(0)?.metadata?.enterYourPhoneVerificationText
                        ?: "",
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontWeight = FontWeight(400),
                        lineHeight = 20.8.sp,
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts
                    ),
                    modifier = Modifier.padding(top = 5.dp)
                )
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Card(
                        modifier = Modifier
                            .border(
                                2.dp, Color(0xFFE3E7EF),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(8.dp)
                    ) {
                        // The picker starts on "PH" and shows only the dial code, not the country
                        // code.
                        KomposeCountryCodePicker(
                            showDialCode = true,
                            showCountryCode = false,
                            showOnlyCountryCodePicker = true,
                            countryCode = "PH"
                        )
                        // This runs during composition of the card, so every recomposition pushes
                        // the picker's current phone code into the view model. That keeps
                        // phoneNumberCode in step with the picker selection.
                        viewModel.onCodeChange(CountryCodePicker.countryPhoneCode)
                    }

                    // The field shows the view model's stored text, and each edit goes to
                    // onPhoneNumberTextChange. Nothing is kept locally, so the view model decides
                    // what the field displays.
                    OutlinedTextField(
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .fillMaxWidth()
                            .border(
                                2.dp, Color(0xFFE3E7EF),
                                shape = RoundedCornerShape(12.dp)
                            ),
                        value = viewModel.phoneNumberTextFieldValue.value,
                        onValueChange = { viewModel.onPhoneNumberTextChange(it) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                        ),
                        shape = RoundedCornerShape(12.dp),
                        textStyle = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF0F1828),
                            letterSpacing = 6.sp,
                            fontFamily = ProximaFonts
                        ),
                        placeholder = {
                            Text(
                                viewModel.staticFiles?.data?.get(0)?.metadata?.enterPhonePlaceHolder
                                    ?: "000-000-0000",
                                style = TextStyle(
                                    color = Color(0x330F1828),
                                    fontWeight = FontWeight(400),
                                    fontSize = 20.sp,
                                    fontFamily = ProximaFonts,
                                    letterSpacing = 9.sp
                                ),
                                maxLines = 1
                            )
                        },
                    )
                }
                // The comparison ignores case, but the code is digits anyway. Any dial code other
                // than "+63" shows the WhatsApp note. For example, "+1" shows it and "+63" hides
                // it.
                if (!viewModel.phoneNumberCode.value.equals("+63", true)) {
                    Text(
                        text = viewModel.staticFiles?.data?.get(0)?.metadata?.whatsAppOtpDesc
                            ?: "",
                        style = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFF3C63AD),
                            lineHeight = 20.sp,
                            fontFamily = ProximaFonts
                        ),
                        modifier = Modifier.padding(bottom = 20.dp)
                    )
                }
                // Both conditions must hold. An empty field never shows the validation error, even
                // when canProceedForward is false.
                if (!viewModel.canProceedForward.value && viewModel.phoneNumberTextFieldValue.value.isNotEmpty()) {
                    Text(
                        text = viewModel.staticFiles?.data?.get(0)?.metadata?.phoneValidationTitle
                            ?: "",
                        style = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            color = Color(0xFFF24822),
                            lineHeight = 20.sp,
                            fontFamily = ProximaFonts
                        )
                    )
                }
                // The button label falls back to an empty string when the metadata has no title.
                SolvoZaButton(
                    text = viewModel.staticFiles?.data?.get(0)?.metadata?.getOtpTitle ?: "",
                    onClick = {
                        if (viewModel.canProceedForward.value && viewModel.phoneNumberTextFieldValue.value
                                .isNotEmpty()
                        ) {
                            // Plain string concatenation with no separator: code "+63" and field
                            // "9171234567" give "+639171234567".
                            val number =
                                viewModel.phoneNumberCode.value + viewModel.phoneNumberTextFieldValue.value
                            onOTPSuccess(number, viewModel.phoneNumberCode.value)
                        } else {
                            // For an empty or invalid number the screen does not navigate and
                            // hands the press to the view model instead.
                            viewModel.onClickContinue()
                        }
                    },
                    modifier = Modifier.padding(top = 10.dp)
                )
                // The legal links sit last in the column, below the button.
                PrivacyText(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}

/**
 * Renders the consent sentence with two underlined, bold link phrases and opens the matching web
 * page when one of them is tapped.
 */
@Composable
fun PrivacyText(
    modifier: Modifier = Modifier
) {
    // The launcher's result callback ignores its argument; the launcher is used only to start the
    // viewing activity.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }
    val annotatedString = buildAnnotatedString {
        append("By Continuing, you agree to Zoomly’s ")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // Tag and item are the same string, and the click handler matches on the item.
            // withStyle pops back to its own style index when its block ends, which also closes
            // this annotation. As a result the annotation covers only the words appended inside
            // this block.
            pushStringAnnotation(
                "Terms of use",
                "Terms of use"
            )
            append("Terms of use")
        }

        // Appended outside any annotation, so taps on " and " or on the leading sentence find no
        // annotation and do nothing.
        append(" and ")
        withStyle(
            style =
            SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            // Same pattern as the first link: the annotation spans only "Privacy Policy" and is
            // closed when withStyle ends.
            pushStringAnnotation(
                "Privacy Policy",
                "Privacy Policy"
            )
            append("Privacy Policy")
        }

    }

    // The text is centered with 36 dp side padding. The modifier passed by the caller is applied
    // before this padding.
    ClickableText(
        text = annotatedString,
        modifier = modifier
            .padding(start = 36.dp, end = 36.dp, bottom = 24.dp)
            .clickable(onClick = {}),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            color = Color(0xB20F1828),
            textAlign = TextAlign.Center,
            lineHeight = 18.2.sp,
            fontFamily = ProximaFonts
        ),
        onClick = { offset ->
            // Open the page for the annotation at the clicked position, if any
            annotatedString.getStringAnnotations(
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                if (annotation.item == "Terms of use") {
                    // ACTION_VIEW with an https URI asks the system for an activity that can show
                    // web pages, such as a browser.
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://www.app.example/user-terms-of-service".toUri()
                        )
                    launcher.launch(intent)
                } else if (annotation.item == "Privacy Policy") {
                    // The second branch runs only for an exact "Privacy Policy" item. Any other
                    // item falls through both checks and does nothing.
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://www.app.example/user-privacy-notice".toUri()
                        )
                    launcher.launch(intent)
                }
            }
        }
    )
}
