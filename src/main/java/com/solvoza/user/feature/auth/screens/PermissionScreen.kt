/*
 * Shows a location permission prompt whose single button either requests coarse and fine location
 * or, once both are granted, calls navToHome. Two effects watch the view model: one opens a name
 * and referral sheet when fetched data has no user name, and one asks the model to check a
 * referral code once it reaches 8 characters. The local flags showSheet and showShimmer work with
 * the view model's mutable state, which the sheet callbacks write back into. When the permission
 * state asks for a rationale, or a request came back denied and location is still not granted, a
 * second bottom overlay sends the user to the app's system settings.
 */
package com.solvoza.user.feature.auth.screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.auth.components.NewUserContent
import com.solvoza.user.feature.auth.viewModel.PermissionViewModel

/**
 * Draws the full-screen prompt plus its overlays; navToHome runs only from the button and only
 * while both location permissions are granted, and the model defaults to the Hilt-provided
 * PermissionViewModel.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionScreen(
    navToHome: () -> Unit,
    modifier: Modifier = Modifier,
    model: PermissionViewModel = hiltViewModel()
) {
    // The context is used both to open the settings screen and by PermissionScreenSubmitAction.
    val ctx = LocalContext.current

    // Held with remember, so it lives across recompositions but not across configuration changes;
    // the fetch effect sets it true and onContinue sets it false.
    val showSheet = remember { mutableStateOf(false) }
    // Feeds the sheet's isLoading flag together with the model's referral loading state.
    val showShimmer = remember { mutableStateOf(false) }
    // Set from the latest request result; true when any requested permission was denied.
    val permissionDenied = remember { mutableStateOf(false) }

    // allPermissionsGranted is true only when both coarse and fine location are granted, which
    // drives the button label and its click behaviour.
    val locationState =
        rememberMultiplePermissionsState(
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            onPermissionsResult = { result ->
                permissionDenied.value = !result.values.all { it }
            }
        )

    // Start shimmer whenever the fetch state changes
    LaunchedEffect(model.dataFetched.value) {
        // The shimmer is turned on first on every run, so it stays on unless the check below
        // clears it; for example, a fetch that completes with a non-null name leaves the shimmer
        // true but no sheet, so nothing shows it.
        showShimmer.value = true

        // The effect is keyed only on dataFetched, so a name that becomes null later without the
        // flag changing does not reopen the sheet.
        if (model.userName.value == null && model.dataFetched.value) {
            // Stop shimmer and show the bottom sheet for a user without a name
            showShimmer.value = false
            showSheet.value = true
        }
    }

    // Referral codes are checked once they reach 8 characters
    LaunchedEffect(model.referCode.value) {
        // A null code counts as length 0; seven characters skip the check, while eight or more
        // trigger it, and every further edit at that length runs the check again because the
        // effect restarts on each new value.
        if ((model.referCode.value?.length ?: 0) >= 8) {
            model.checkReferCode(model.referCode.value ?: "")
        }
    }


    // Children drawn later sit on top, so the scrim and sheets declared after the button cover it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        val (contentRef, buttonRef, sheetRef, scrimRef, dialogScrimRef, dialogRef) = createRefs()

        // Linking to all four parent edges centres the column within the screen, while
        // Arrangement.Top keeps its children packed from the top of the column.
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(
                    16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource( SolvozaIcons.locationRequest),
                contentDescription = "location image",
                modifier = Modifier.width(200.dp)
            )

            Spacer(modifier = Modifier.size(60.dp))

            Text(
                text = "Grant Location Access",
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                )
            )
            Spacer(modifier = Modifier.size(24.dp))
            Text(
                text = "To provide you with the best ride service we need your location..",
                style = TextStyle(
                    color = Color(0xFF5C5C5C),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.8.sp,
                )
            )
            Spacer(modifier = Modifier.size(24.dp))
        }
        // The label is recomputed when the permission result arrives, so the same button turns
        // from a request into a navigation action.
        val selectedText = if (locationState.allPermissionsGranted) {
            "Choose Your Location"
        } else "Enable Location"

        SolvoZaButton(
            selectedText,
            onClick = {
                if (locationState.allPermissionsGranted) {
                    navToHome()
                } else {
                    // The result updates locationState; after a denial, shouldShowRationale can
                    // become true, which shows the settings dialog further down.
                    locationState.launchMultiplePermissionRequest()
                }
            },
            modifier = Modifier
                .constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 16.dp, vertical = 32.dp),
        )

        // The scrim stretches to all four edges with 50% black and sits under the sheet, covering
        // the prompt and its button.
        if (showSheet.value) {
            Box(
                modifier = Modifier
                    .constrainAs(scrimRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(Color.Black.copy(alpha = 0.5f))
            )
            // Null name or code becomes an empty string so the text fields always receive text.
            val userName = model.userName.value ?: ""
            val referCode = model.referCode.value ?: ""
            val isReferCodeError = model.isReferCodeError.value
            val isReferCodeValid = model.isReferCodeValid.value
            // The sheet shows loading either while the post-fetch shimmer is on or while a
            // referral check is running.
            val isLoading = showShimmer.value || model.isReferLoading.value
            // All sheet texts come from the first entry of staticFiles data; a null or empty link
            // anywhere in that chain yields an empty string.
            val kamustakaTitle = model.staticFiles?.data?.firstOrNull()?.metadata?.kamustaKaTitle ?: ""
            val subTitle = model.staticFiles?.data?.firstOrNull()?.metadata?.whatToCallTitle ?: ""

            val namePlaceHolder = model.staticFiles?.data?.firstOrNull()?.metadata?.enterYourNamePlaceHolderText ?: ""
            val referralPlaceHolder = model.staticFiles?.data?.firstOrNull()?.metadata?.enterYourReferralPlaceHolderText ?: ""
            Box(
                modifier = Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                    .constrainAs(sheetRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                ) {
                NewUserContent(
                    value = userName,
                    referCodeValue = referCode,
                    onValueChange = { userValue ->
                        model.userName.value = userValue
                    },
                    onReferCodeValueChange = { code ->
                        if (code.length < 8) {
                            model.isReferCodeError.value = false
                            model.isReferCodeValid.value = false
                        }
                        model.referCode.value = code
                    },
                    onClick = {
                        // An entered referral code must not be in error to continue
                        if (!((model.referCode.value ?: "").isNotEmpty() && model.isReferCodeError.value)) {
                            // For example, an empty code passes even while the error flag is true,
                            // a non-empty code with the error flag set is blocked, and a non-empty
                            // code still being checked passes because only the error flag is
                            // tested.
                            // Both overlays close and the shimmer is cleared; dataFetched does not
                            // change here, so the fetch effect does not reopen the sheet.
                            PermissionScreenSubmitAction(model, ctx, showShimmer, showSheet)()
                        }
                    },
                    referReadOnly = model.isReferLoading.value,
                    isReferCodeError = isReferCodeError,
                    isReferCodeValid = isReferCodeValid,
                    showShimmer = isLoading,
                    showReferShimmer = model.isReferLoading.value,
                    kamustakaTitle = kamustakaTitle,
                    whatShouldWeCallYouTitle = subTitle,
                    enterYourNamePlaceHolderTitle = namePlaceHolder,
                    enterReferralCodePlaceHolderTitle = referralPlaceHolder
                )
            }
        }

        // This overlay uses the same scrim and bottom placement as the name sheet, drawn above the
        // prompt whenever the permission state asks for a rationale or a request was denied.
        if (locationState.shouldShowRationale ||
            (permissionDenied.value && !locationState.allPermissionsGranted)
        ) {
            Box(
                modifier = Modifier
                    .constrainAs(dialogScrimRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(Color.Black.copy(alpha = 0.5f))
            )
            // Opens the system app details screen for this package, built from a "package" scheme
            // URI, where location access can be granted by hand.
            PermissionRequestDialog(
                onClick = {
                    // Permission was denied, so send the user to the app settings
                    ctx.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", ctx.packageName, null)
                        )
                    )
                },
                modifier = Modifier.constrainAs(dialogRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            )
        }
    }
}

/**
 * A bottom card with an icon, title, message and one button; it has no dismiss action, so it stays
 * until the caller stops showing it.
 */
@Composable
private fun PermissionRequestDialog(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The background is applied before navigationBarsPadding, so the white card extends behind the
    // navigation bar while its content sits above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .navigationBarsPadding()
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
        ) {
            // The refs chain vertically: icon at the top, then title, message and the button row,
            // each linked to the bottom of the one before and centred horizontally.
            val (iconRef, titleRef, messageRef, buttonRowRef) = createRefs()

            Image(
                painter = painterResource(
                    SolvozaIcons.error
                ),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 10.dp),
            )

            Text(
                text = "We Require Location Permission To Move Further",
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(iconRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                )
            )

            Text(
                text = "Kindly Give Location Access.",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .constrainAs(messageRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = GothamFonts,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.8.sp,
                )
            )

            Row(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxWidth()
                    .constrainAs(buttonRowRef) {
                        top.linkTo(messageRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The only way out of the dialog; it runs the caller's onClick, which here opens
                // the app settings.
                SolvoZaButton("I Understand", onClick = onClick)
            }
        }
    }
}
