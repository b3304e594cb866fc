/*
 * Lets the user pick a pickup point on a map during onboarding and hand it to OnboardingViewModel.
 * OnboardingSelectFromMap keeps the chosen Location, the camera state and several loading and
 * permission flags in remembered state. The camera target is reverse-geocoded into a locality and
 * an address line, which SelectionLocationDialog shows. When permission is granted, or when
 * LocateMeButton is tapped, the screen requests a high-accuracy fix from the fused provider,
 * stores it, and animates the camera there after a one-second delay. If a tap happens while GPS is
 * off or permission is missing, a timestamp trigger shakes the visible error banner instead;
 * otherwise confirming writes the location to the view model and then runs onClick.
 */
package com.solvoza.user.dev.screens

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.solvoza.user.core.ui.components.GpsErrorDialog
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.PermissionErrorDialog
import com.solvoza.user.core.ui.components.PermissionUI
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.modifiers.negativeVerticalPadding
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.core.util.PermissionAction
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.dev.viewModel.OnboardingViewModel
import com.solvoza.user.feature.booking.screens.geocodeTarget
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isGpsEnabled comes from the caller and is read on every recomposition, so the banners and the
 * tap guards follow it without local state. onClick runs only after ConfirmLocationAction has
 * stored the confirmed location.
 */
@Composable
fun OnboardingSelectFromMap(
    viewModel: OnboardingViewModel = hiltViewModel(),
    isGpsEnabled: Boolean, onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Starts from the view model's stored coordinates, which LocationUtils turns into a Location.
    // It later holds each fetched fix and is the value handed back on confirm.
    val currentLocation = remember {
        mutableStateOf(LocationUtils.getLocationFromLatLng(viewModel.latLong))
    }

    // Zoom used when animating to a fetched fix. It matches the 18f of the initial camera
    // position, and nothing in this file changes it.
    val zoomLevel = remember { mutableFloatStateOf(18f) }
    val isPermissionGranted = remember { mutableStateOf(false) }
    // Guards the permission callback so that a fix is requested on grant only until one succeeds.
    // LocateMeButton sets it back to false before asking again.
    val isLocationFetched = remember { mutableStateOf(false) }
    val fusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    // Cleared after a successful fix, and set to !isGpsEnabled when the locate-me request fails.
    val isGPSPermissionDisabled = remember {
        mutableStateOf(false)
    }
    // Marks the camera effect's first run, which looks up the starting position's address
    // without the one-second wait.
    val isFirstTimeLoaded = remember {
        mutableStateOf(true)
    }
    // True while an address lookup or camera move is pending. It disables the confirm button and
    // makes the dialog's text and button shimmer.
    val isAddressLoading = remember { mutableStateOf(false) }
    // The camera starts centred on the stored location at zoom 18, so the first geocode below uses
    // that same point.
    val cameraPositionState = rememberCameraPositionState {
        position =
            CameraPosition.fromLatLngZoom(
                LocationUtils.getPosition(
                    currentLocation.value
                ), 18f
            )
    }
    val geocoder = Geocoder(context, Locale.getDefault())
    // Holds at most one Address for the camera target, looked up off the main thread by the
    // camera effect below. getFromLocation may return null or an empty list, and the safe calls
    // below turn either case into a null title and address line.
    val addresses = remember {
        mutableStateOf<List<Address>?>(null)
    }

    val scope = rememberCoroutineScope()
    // Recomputed from the current address list on each recomposition. A null value is shown as
    // "---" by the dialog.
    var title = addresses.value?.firstOrNull()?.locality
    var addressLine = addresses.value?.firstOrNull()?.getAddressLine(0)
    // Reverse-geocode the camera target: the initial position at once, later ones after they
    // settle.
    LaunchedEffect(key1 = cameraPositionState.position) {
        if (isFirstTimeLoaded.value) {
            isFirstTimeLoaded.value = false
            isAddressLoading.value = true
            addresses.value = geocodeTarget(geocoder, cameraPositionState.position.target)
            isAddressLoading.value = false
        } else {
            isAddressLoading.value = true
            // The effect is keyed on the camera position, so any new position during this
            // one-second wait cancels this run and starts a fresh one. A drag therefore geocodes
            // only after the camera has stayed still for a second.
            delay(1000)
            addresses.value = geocodeTarget(geocoder, cameraPositionState.position.target)
            isAddressLoading.value = false
        }
    }
    // Horizontal offset in dp that both error banners read, so they shake together.
    val shake = remember { Animatable(0f) }
    // Each blocked tap stores System.currentTimeMillis(), which gives the shake effect a new key,
    // so it restarts even on rapid repeated taps. Zero means no tap has happened yet.
    val trigger = remember { mutableLongStateOf(0L) }

    // Shakes the error banner each time the trigger is set to a new non-zero value.
    LaunchedEffect(key1 = trigger.longValue) {
        // Skips the first composition, when no blocked tap has occurred.
        if (trigger.longValue == 0L) return@LaunchedEffect
        // Indexes 0 to 10 alternate between springs to +5 dp (the six even indexes) and -5 dp (the
        // five odd ones). The very stiff springs make each swing nearly instant, and the final
        // animateTo brings the offset back to 0.
        repeat(11) {
            if (it % 2 == 0) {
                shake.animateTo(
                    5f, spring(stiffness = 100_000f)
                )
            } else {
                shake.animateTo(
                    -5f, spring(stiffness = 100_000f)
                )
            }
        }
        shake.animateTo(0f)
    }
    // PermissionUI reports a PermissionAction for ACCESS_FINE_LOCATION. Only the denied and
    // granted cases change state here.
    PermissionUI(context, Manifest.permission.ACCESS_FINE_LOCATION, "") {
        // A denial clears the flag, which brings up the permission banner and makes later taps
        // shake instead of fetching.
        if (it == PermissionAction.OnPermissionDenied) {
            isPermissionGranted.value = false
            return@PermissionUI
        } else if (it == PermissionAction.OnPermissionGranted) {
            isPermissionGranted.value = true

            // A fix is requested only while none has succeeded, so later grant callbacks leave the
            // chosen position alone.
            if (!isLocationFetched.value) {
                // The inline CancellationToken never reports cancellation, so the request stays
                // open until the provider answers.
                @SuppressLint("MissingPermission")
                fusedLocationProviderClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    object : CancellationToken() {
                        override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                            CancellationTokenSource().token

                        override fun isCancellationRequested() = false
                    }
                ).addOnSuccessListener {
                    if (it == null) return@addOnSuccessListener
                    isLocationFetched.value = true
                    isAddressLoading.value = true
                    isGPSPermissionDisabled.value = false
                    // Also decides whether confirm is enabled, because the dialog compares this
                    // latitude with the stored one.
                    currentLocation.value = it
                    val addresses = try {
                        geocoder.getFromLocation(it.latitude, it.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                    title = addresses?.firstOrNull()?.locality ?: ""
                    addressLine = addresses?.firstOrNull()?.getAddressLine(0) ?: ""

                    // After a one-second pause the camera animation runs on the main dispatcher.
                    // isAddressLoading is cleared only once that animation finishes.
                    scope.launch(Dispatchers.IO) {
                        delay(1000)
                        launch(Dispatchers.Main) {
                            // newLatLngZoom sets both target and zoom, so the camera returns to
                            // zoomLevel even if the user had zoomed.
                            cameraPositionState.animate(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        it.latitude,
                                        it.longitude
                                    ), zoomLevel.floatValue
                                )
                            )
                            isAddressLoading.value = false
                        }
                    }
                }

            }
        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Five references: the map, the locate-me button, the bottom panel, and the two error
        // banners.
        val (mapRef, locateMeRef, bottomSelectionRef, gpsRef, permissionRef) = createRefs()
        SolvozaMap(
            content = {
                Marker(state = rememberMarkerState(position = LocationUtils.getPosition(currentLocation.value)).apply { position = LocationUtils.getPosition(currentLocation.value) })
            },
            modifier =
            Modifier
                .negativeVerticalPadding(25.dp)
                .constrainAs(mapRef) {
                    top.linkTo(parent.top)
                    // The map's bottom is tied to the top of the selection panel, so the panel
                    // never covers the map's lower edge.
                    bottom.linkTo(bottomSelectionRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            cameraPositionState =
            cameraPositionState,
            onMapClick = {
                scope.launch {
                    cameraPositionState.animate(
                        CameraUpdateFactory.newLatLng(it), durationMs =
                        500
                    )
                }
            }
        )
        // When GPS is off or permission is missing, the tap only shakes the banner. Only when both
        // are available does it fetch a new fix.
        LocateMeButton(onClick = {
            if (!isGpsEnabled) {
                trigger.longValue = System.currentTimeMillis()
            } else if (!isPermissionGranted.value) {
                trigger.longValue =
                    System.currentTimeMillis()
            } else {
                // Reset before the request so that the flag reflects this attempt; the success
                // handler sets it back to true.
                isLocationFetched.value = false
                @SuppressLint("MissingPermission")
                fusedLocationProviderClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    object : CancellationToken() {
                        override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                            CancellationTokenSource().token

                        override fun isCancellationRequested() = false
                    }
                ).addOnSuccessListener {
                    if (it == null) return@addOnSuccessListener
                    isLocationFetched.value = true
                    isAddressLoading.value = true
                    isGPSPermissionDisabled.value = false
                    currentLocation.value = it
                    val addresses = try {
                        geocoder.getFromLocation(it.latitude, it.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                    title = addresses?.firstOrNull()?.locality ?: ""
                    addressLine = addresses?.firstOrNull()?.getAddressLine(0) ?: ""

                    scope.launch(Dispatchers.IO) {
                        delay(1000)
                        launch(Dispatchers.Main) {

                            cameraPositionState.animate(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        it.latitude,
                                        it.longitude
                                    ), zoomLevel.floatValue
                                )
                            )
                            isAddressLoading.value = false
                        }
                    }
                }.addOnFailureListener {
                    // On failure the previous location and address stay in place. Only the flags
                    // change, with the GPS flag mirroring the caller's value.
                    isLocationFetched.value = false
                    isGPSPermissionDisabled.value = !isGpsEnabled
                }
            }
        }, modifier = Modifier.constrainAs(locateMeRef) {
            // Floats 32 dp above the selection panel and 16 dp from the trailing edge.
            bottom.linkTo(bottomSelectionRef.top, 32.dp)
            end.linkTo(parent.end, 16.dp)
        })
        // isEnabled requires that no lookup is pending and that the fix's latitude differs from
        // the stored one. For example, stored 12.5 and fix 12.5 keep the button disabled.
        SelectionLocationDialog(
            title = title ?: "---",
            address = addressLine ?: "---",
            isEnabled = !isAddressLoading.value && currentLocation.value.latitude != viewModel.latLong.latitude,
            isAddressLoading = isAddressLoading.value,
            onClick = {
                when {
                    // The checks run in order: GPS first, then permission, then an unchanged
                    // latitude. Only the first failing check applies.
                    !isGpsEnabled -> {
                        trigger.longValue = System.currentTimeMillis()
                        return@SelectionLocationDialog
                    }

                    !isPermissionGranted.value -> {
                        trigger.longValue =
                            System.currentTimeMillis()
                        return@SelectionLocationDialog
                    }

                    // Confirming a latitude equal to the stored one does nothing, matching the
                    // disabled state of the button.
                    currentLocation.value.latitude == viewModel.latLong.latitude -> return@SelectionLocationDialog
                    else -> {
                        // The location is stored before onClick runs, so the caller can read it
                        // straight away.
                        ConfirmLocationAction(
                            currentLocation, viewModel, isGpsEnabled, isPermissionGranted,
                            cameraPositionState, onClick, trigger
                        )()
                    }
                }
            }, modifier = Modifier.constrainAs(bottomSelectionRef) {
                bottom.linkTo(parent.bottom)
            }
        )
        // Shown from the first composition, because the flag starts false until PermissionUI
        // reports a grant.
        if (!isPermissionGranted.value) {
            PermissionErrorDialog(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .offset(x = shake.value.dp, 0.dp)
                    .statusBarsPadding()
                    .constrainAs(permissionRef) {
                        top.linkTo(parent.top, 16.dp)
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                    },
                // Opens this app's details page in Settings, where the permission can be granted.
                onClick = OpenAppSettingsAction(context)
            )
        }

        // Visibility follows the caller's flag directly. This banner shares the permission
        // banner's top constraint and shake offset.
        if (!isGpsEnabled) {
            GpsErrorDialog(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .offset(x = shake.value.dp, 0.dp)
                    .statusBarsPadding()
                    .constrainAs(gpsRef) {
                        top.linkTo(parent.top, 16.dp)
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                    },
                // Opens the system location settings.
                onClick = LocationSettingsAction(context)
            )
        }
    }
}

/**
 * Draws a white panel with rounded top corners holding a label, a location icon, the title, the
 * address and a confirm button. While isAddressLoading is true, the title, address and button
 * shimmer using one shared shimmer instance. The button's enabled state comes only from isEnabled,
 * and its taps go straight to onClick.
 */
@Composable
private fun SelectionLocationDialog(
    title: String,
    address: String,
    onClick: () -> Unit,
    isEnabled: Boolean,
    isAddressLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // ShimmerBounds.View makes each shimmering element animate across its own bounds rather than
    // the whole window.
    val shimmerInstance =
        rememberShimmer(shimmerBounds = ShimmerBounds.View)


    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp
                    )
                )
                .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 32.dp)
        ) {
            // References for the label, the icon, the title, the address and the button inside the
            // panel's constraint layout.
            val (label, icon, titleRef, addressRef, button) = createRefs()

            Text(
                "SELECT PICKUP LOCATION",
                Modifier.constrainAs(label) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = SolvozaTheme.colors.secondaryText,
                style = SolvozaTheme.typography.chip

            )
            Box(
                modifier = Modifier
                    .background(SolvozaTheme.colors.container, CircleShape)
                    .constrainAs(icon) {
                        // The icon sits 12 dp below the label at the start edge, and the title and
                        // address are positioned against it.
                        top.linkTo(label.bottom, 12.dp)
                        start.linkTo(parent.start)

                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(SolvozaIcons.location),
                    "",
                    modifier = Modifier.padding(12.dp)
                )
            }
            Text(
                title,
                Modifier
                    .run {
                        // run applies shimmer only while loading and otherwise passes the modifier
                        // through unchanged, keeping constrainAs in the same chain.
                        if (isAddressLoading) {
                            this.shimmer(shimmerInstance)
                        } else {
                            this
                        }

                    }
                    .constrainAs(titleRef) {
                        // The title's top and bottom are tied to the icon, which centres it
                        // vertically beside the icon, 10 dp after it.
                        top.linkTo(icon.top)
                        bottom.linkTo(icon.bottom)
                        start.linkTo(icon.end, 10.dp)
                    },
                style = TextStyle(
                    color = Color(0xFF0F1A28),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                )
            )
            Text(address, Modifier
                .run {
                    if (isAddressLoading) {
                        this.shimmer(shimmerInstance)
                    } else {
                        this
                    }

                }
                .padding(top = 5.dp)
                .constrainAs(addressRef) {
                    // The address starts under the title and is indented by the same 10 dp from
                    // the icon, so the two lines align.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(icon.end, 10.dp)
                }, style = TextStyle(
                    color = Color(0xB20F1A28),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = GothamFonts,
                    lineHeight = 20.8.sp

                )
            )
            SolvoZaButton(
                text = "Confirm Location",
                onClick = onClick,
                modifier = Modifier
                    .run {
                        if (isAddressLoading) {
                            this.shimmer(shimmerInstance)
                        } else {
                            this
                        }
                    }
                    .constrainAs(button) {
                        // The button sits 40 dp below the address, so a longer address pushes it
                        // down.
                        top.linkTo(addressRef.bottom, 40.dp)
                    },

                enabled = isEnabled,
            )
        }
    }
}

/**
 * A pill-shaped button with an icon and a label. Clipping comes before the click handler so that the
 * click ripple stays inside CircleShape, and padding comes last so the content sits inside the border and
 * background.
 */
@Composable
private fun LocateMeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .shadow(
                elevation = 10.dp,
                shape = CircleShape,
                ambientColor = Color(0x14404040),
                spotColor = Color(0x14404040)
            )
            .clip(CircleShape)
            .border(
                width = 1.dp,
                color = Color(0xFFE3E7EF),
                shape = CircleShape
            )
            .background(Color.White, CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 30.dp, vertical = 12.dp),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterVertically
    ) {
        Image(painterResource(SolvozaIcons.locateMe), "")
        Text(
            "LOCATE ME", style = TextStyle(
                color = Color(0xFF0F1A28),
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
            )
        )
    }
}
