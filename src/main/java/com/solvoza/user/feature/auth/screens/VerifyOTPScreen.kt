/*
 * Shows the OTP verification screen for one country code and mobile number, with all of its data
 * held in AuthViewModel. On the first composition it asks the view model to send an OTP. It then
 * collects otpState and verifyState as Compose state, and three LaunchedEffects react to them: one
 * runs the resend countdown, one handles a successful resend, and one passes a successful login's
 * SessionUser to onOTPSuccess or shows a toast on failure. The layout is a ConstraintLayout that
 * stacks the header, sent-to message, OTP field, error text, resend row and Verify button from top
 * to bottom. The resend and Verify clicks call back into the view model, and the states it emits
 * drive the effects above.
 */
package com.solvoza.user.feature.auth.screens

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.feature.auth.components.OtpInput
import com.solvoza.user.feature.auth.state.OTPState
import com.solvoza.user.feature.auth.state.VerifyState
import com.solvoza.user.feature.auth.viewModel.AuthViewModel
import com.valentinilk.shimmer.shimmer

/**
 * Stateful composable screen. onNavigateToGetOTP is shared by the back button and the inline edit
 * icon, so both lead back to number entry. A null fcmToken reaches login as an empty string
 * through orEmpty().
 */
@Composable
fun VerifyOTPScreen(
    code: String,
    mobile: String,
    onOTPSuccess: (SessionUser) -> Unit,
    onNavigateToGetOTP: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AuthViewModel = hiltViewModel(),
    fcmToken: String? = null
) {

    // The composable body reruns on every recomposition, so this remembered flag is what makes
    // sendOTP(mobile) run only on the first pass. The flag is lost if the screen leaves
    // composition, and the OTP is then sent again when it returns.
    val otpApiCalled = remember {
        mutableStateOf(false)
    }
    // Set by the resend click, so only a resend's success shows the "OTP Resent" toast.
    val otpResendClicked = remember {
        mutableStateOf(false)
    }

    if (!otpApiCalled.value) {
        viewModel.sendOTP(mobile)
        otpApiCalled.value = true
    }

    val otpResendState = viewModel.otpState.collectAsState()
    val verifyState = viewModel.verifyState.collectAsState()

    // Seconds left before resending is allowed. It starts at 60 because the first OTP has just
    // been requested.
    var resendTimer by remember { mutableIntStateOf(60) }
    val context = LocalContext.current

    // The effect is keyed on the timer itself. Each decrement changes the key, which cancels this
    // run and starts a new one that waits another second, so 60 counts down to 0 in about 60
    // seconds. At 0 the branch is skipped and the chain stops until something sets the timer above
    // zero again.
    LaunchedEffect(key1 = resendTimer) {
        if (resendTimer > 0) {
            kotlinx.coroutines.delay(1000L)
            resendTimer--
        }
    }


    // This reruns only when otpState emits a value that is not equal to the previous one. Even
    // after a resend click, the timer and toast wait for a Success value.
    LaunchedEffect(key1 = otpResendState.value) {
        // The first send's success leaves otpResendClicked false, so only a resend's success
        // resets the timer and shows the toast.
        if (otpResendState.value is OTPState.Success && otpResendClicked.value) {
            resendTimer = 60
            Toast.makeText(context, "OTP Resent", Toast.LENGTH_SHORT).show()
        }
    }

    // Keyed on the verify state, so each distinct state is handled once. Success hands the session
    // user to the caller. Failure shows the server's errorMessage in a long toast. Any other state
    // is ignored.
    LaunchedEffect(key1 = verifyState.value) {
        when (val state = verifyState.value) {
            is VerifyState.Success -> {
                onOTPSuccess.invoke(state.sessionUser)
            }
            is VerifyState.Failure -> Toast.makeText(
                context,
                "Login Error: ${state.errorMessage}",
                Toast.LENGTH_LONG
            ).show()
            else -> {}
        }
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(
                Color.White
            )
    ) {
        // Nine references are destructured from createRefs. Each composable below attaches to its
        // own reference through constrainAs.
        val (backIconRef, headerRef, otpSentRef, errorRef, editIconRef, otpFieldRef, resendTextRef, resendButtonRef, verifyButtonRef) = createRefs()

        createHorizontalChain(
            resendTextRef,
            resendButtonRef,
            chainStyle = ChainStyle.Packed
        )

        // The key "inlineContent" must match the id passed to appendInlineContent below, or the
        // edit icon is not placed. The placeholder reserves an 18sp square that is centred on the
        // text line.
        val inlineText = mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(
                    width = 18.sp, height = 18.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                )
            ) {
                Image(
                    Icons.Filled.Edit, contentDescription = "Edit icon", modifier = Modifier
                        .constrainAs(editIconRef) {
                            centerVerticallyTo(otpSentRef)
                        }
                        .clickable {
                            // Tapping the icon returns to number entry so the user can change the
                            // mobile number.
                            onNavigateToGetOTP.invoke()
                        }
                )
            }
        )

        BackButton(onClick = onNavigateToGetOTP, modifier = Modifier
            .statusBarsPadding()
            .constrainAs(backIconRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, margin = 16.dp)
            })

        Text(
            text = "OTP Verification", modifier = Modifier.constrainAs(headerRef) {
                top.linkTo(backIconRef.bottom, 80.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, style = TextStyle(
                color = SolvozaTheme.colors.primary,
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
                textAlign = TextAlign.Center
            )
        )

        // The title depends on the country code. "+63" uses codeSentTitle, and any other code uses
        // whatsAppCodeSentTitle, both read from the first entry of the view model's static files.
        // The safe calls give null when staticFiles, data or metadata is null.
        val string = buildAnnotatedString {
            append(
                AnnotatedString(
                    "${if (code == "+63") viewModel.staticFiles?.data?.get(0)?.metadata?.codeSentTitle else viewModel.staticFiles?.data?.get(0)?.metadata?.whatsAppCodeSentTitle} ****",
                    SpanStyle(
                        color = Color(0xB20F1828),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                    )
                )
            )
            // Only the last three digits are shown after the fixed mask. For example, mobile
            // "9171234567" is shown as "**** 567". takeLast returns the whole string when it has
            // fewer than three characters.
            append(
                AnnotatedString(
                    mobile.takeLast(3),
                    SpanStyle(
                        color = Color(0xB20F1828),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = ProximaFonts,
                    )
                )
            )
            // "[image]" is the alternate text for the inline slot that the icon fills.
            appendInlineContent("inlineContent", "[image]")
        }

        Text(
            text = string,
            modifier = Modifier.constrainAs(otpSentRef) {
                top.linkTo(headerRef.bottom, 24.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // fillToConstraints stretches the text between the 16dp margins, so the centred
                // message wraps inside them instead of overflowing.
                width = Dimension.fillToConstraints
            },
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
            inlineContent = inlineText
        )

        Box(modifier = Modifier.constrainAs(otpFieldRef) {
            top.linkTo(otpSentRef.bottom, 40.dp)
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
        }, contentAlignment = Alignment.Center
        ) {
            // The field reads otpTextFieldValue from the view model and writes changes back
            // through onOtpTextChange, so the view model holds the OTP that login sends. The
            // second callback argument is not used.
            OtpInput(
                otp = viewModel.otpTextFieldValue,
                onValueChange = { newText, _ ->
                    viewModel.onOtpTextChange(newText)
                })
        }

        Text(
            text = "The OTP you have entered is incorrect",
            modifier = Modifier.constrainAs(errorRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(otpFieldRef.bottom, 5.dp)
                // Because isError is read inside the constraint block, changing it updates the
                // layout. Gone also removes the text's space, not just its drawing.
                visibility =
                    if (!viewModel.isError.value) {
                        Visibility.Gone
                    } else {
                        Visibility.Visible
                    }
            },
            color = SolvozaTheme.colors.error,
            style = SolvozaTheme.typography.titleMedium
        )

        Row(modifier = Modifier.constrainAs(resendButtonRef) {
            top.linkTo(otpFieldRef.bottom, 40.dp)
            start.linkTo(resendTextRef.end)
            end.linkTo(parent.end)
        }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {

            Text(
                text = "Didn’t receive?", style = TextStyle(
                    color = Color(
                        0xB20F1828
                    ),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.8.sp
                )
            )

            Spacer(modifier = Modifier.size(4.dp))

            // The resend label shimmers while a send, resend or verify call is loading.
            Text(
                modifier = Modifier
                    .then(
                        if (otpResendState.value is OTPState.Loading || verifyState.value is VerifyState.Loading)
                            Modifier.shimmer()
                        else Modifier
                    )
                    .clickable {
                        // Taps are ignored while the countdown is running. At 0 this resends using
                        // the current sessionId, records that the user asked for a resend, and
                        // restarts the countdown at once instead of waiting for the response. If
                        // the response succeeds at, say, 58 seconds, the resend effect sets the
                        // timer back to 60.
                        if (resendTimer <= 0) {
                            viewModel.resendOTP(
                                phone = mobile,
                                sessiodId = viewModel.sessionId.value
                            )
                            otpResendClicked.value = true
                            resendTimer = 60
                        }
                    },
                text = if (resendTimer <= 0) "  Resend" else "  $resendTimer",
                style = TextStyle(
                    color = SolvozaTheme.colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Center
                )
            )
        }

        // The button's enabled state follows canProceedForward. The click handler checks the flag
        // again before calling login.
        val enabled = viewModel.canProceedForward.value

        SolvoZaButton(
            "Verify",
            onClick = {
                if (viewModel.canProceedForward.value) {
                    // login receives the entered OTP, the session id, the country code and the FCM
                    // token, or an empty string when there is none. The result comes back through
                    // verifyState and is handled by the effect above.
                    viewModel.login(
                        phone = mobile,
                        sessionId = viewModel.sessionId.value,
                        fcm = fcmToken.orEmpty(),
                        otp = viewModel.otpTextFieldValue,
                        code = code
                    )
                }
            },
            modifier = Modifier
                .then(
                    if (otpResendState.value is OTPState.Loading || verifyState.value is VerifyState.Loading)
                        Modifier.shimmer()
                    else Modifier
                )
                .constrainAs(verifyButtonRef) {
                    // The button sits 80dp below the resend row, and its width fills the space
                    // between the 27dp side margins.
                    top.linkTo(resendButtonRef.bottom, 80.dp)
                    start.linkTo(parent.start, 27.dp)
                    end.linkTo(parent.end, 27.dp)
                    width = Dimension.fillToConstraints
                },
            enabled = enabled
        )

    }
}
