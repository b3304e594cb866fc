/*
 * Lets the user pick a point by panning a map: the camera target is the chosen point, and a marker
 * is drawn on it. Geocoder turns that point into a street name and address line. The camera starts
 * at whichever booking field is focused and non-empty, or else at the last known location. Each
 * camera move starts a one-second debounced lookup that raises a loading flag, which makes the
 * bottom sheet from SelectionLocationDialog shimmer and disables its button. A location-permission
 * grant triggers a single current-location fetch, and confirming passes the resolved text and
 * camera state to confirmSelectionClick.
 */
package com.solvoza.user.feature.booking.screens

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.PermissionUI
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.modifiers.negativeVerticalPadding
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.util.PermissionAction
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.R
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * The three isSelecting flags choose only the sheet header and button labels here. lat and long
 * are not read by this composable and are passed unchanged to confirmSelectionClick.
 */
@Composable
fun SelectFromMapScreen(
    viewModel: HomeScreenViewModel,
    bookingViewModel: BookingViewModel,
    lat: String,
    long: String,
    isSelectingPickup: Boolean,
    isSelectingDropOff: Boolean,
    isSelectingStop: Boolean,
    onBackClick: () -> Unit,
    onBookingLocation: (String) -> Unit,
    onHotspotBookingLocation: () -> Unit,
) {
    // Used to build both the fused location client and the Geocoder below.
    val context = LocalContext.current
    // The first match wins, in the order stop, pickup, dropoff, and each counts only when its text
    // is non-empty and its field has focus. For example, if the stop text is empty and the pickup
    // field is focused with text in it, the pickup LatLng is used. This is held as state so the
    // location helpers can replace it.
    val currentLoc = remember {
        mutableStateOf<Location?>(
            if (bookingViewModel.stopsText.value.isNotEmpty() && bookingViewModel.isStopsTextFieldInFocus.value) {
                LocationUtils.getLocationFromLatLng(viewModel.stopLatLng.value)
            } else if (bookingViewModel.pickUpText.value.isNotEmpty() && bookingViewModel.isPickUpTextFieldInFocus.value) {
                LocationUtils.getLocationFromLatLng(viewModel.pickUpLatLng.value)
            } else if (bookingViewModel.dropOffText.value.isNotEmpty() && bookingViewModel.isDropOffTextFieldInFocus.value) {
                LocationUtils.getLocationFromLatLng(viewModel.dropOffLatLng.value)
            } else
                LocationUtils.getLocationFromLatLng(viewModel.lastKnown.value),
        )
    }
    // Never reassigned in this composable, so it stays at 18 and matches the initial camera zoom
    // handed to the location helpers.
    val zoom = remember {
        mutableFloatStateOf(18f)
    }

    // Written by the permission callback but not read anywhere else in this composable.
    val isPermissionGranted = remember {
        mutableStateOf(false)
    }

    // Checked before requesting the current location, and handed to both location helpers along
    // with the other state holders.
    val locFetched = remember {
        mutableStateOf(false)
    }


    // Only passed through to the location helpers; nothing here reads it.
    val isGPSPermissionDisabled = remember {
        mutableStateOf(false)
    }

    // Marks the effect's first run below, which geocodes the starting position without the
    // one-second wait.
    val isFirstTimeLoaded = remember {
        mutableStateOf(true)
    }

    // True while a camera-triggered lookup is pending. The sheet shimmers and its confirm button
    // is disabled for that time.
    val addressesLoading = remember {
        mutableStateOf(false)
    }

    // Obtained again on every recomposition from the current context.
    val client = LocationServices.getFusedLocationProviderClient(context)

    // The camera opens centred on currentLoc at zoom 18. From then on, position.target is the
    // selected point that gets geocoded and confirmed.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            LocationUtils.getPosition(currentLoc.value!!),
            18f
        )
    }

    // Geocoder results are returned in the device's default locale.
    val geocoder = Geocoder(context, Locale.getDefault())
    // Filled by the effect below, off the main thread, with at most one result for the target.
    // Null, as before the first lookup or after a failed one, shows "---" for both lines.
    val addresses = remember {
        mutableStateOf<List<Address>?>(null)
    }
    // Launches camera animations from map taps and is passed to both location helpers.
    val coroutineScope = rememberCoroutineScope()
    // Read fresh on every recomposition from the first geocoded result. Both values are null when
    // the list is null or empty.
    var streetName = addresses.value?.firstOrNull()?.locality
    var address = addresses.value?.firstOrNull()?.getAddressLine(0)
    // The camera target as "lat, long", which stands in for a missing address.
    val targetCoordinates = "${cameraPositionState.position.target.latitude}, ${cameraPositionState.position.target.longitude}"
    // The location helpers write the geocoded locality and address line through these holders,
    // never null: a missing locality as empty, a missing address line as the coordinates.
    val streetNameRef = Ref.ObjectRef<String>().apply { element = streetName ?: "" }
    val addressRef = Ref.ObjectRef<String>().apply { element = address ?: targetCoordinates }

    // Joins the two values as "locality, address line". For example, "Springfield" and "12 Elm St,
    // Springfield" become "Springfield, 12 Elm St, Springfield". A missing value is left out, and
    // with neither the point's coordinates stand in, as on home.
    val text = TextFieldValue(listOfNotNull(streetName, address).joinToString(", ").ifEmpty { targetCoordinates })
    // The initial camera position is geocoded at once; later moves are reverse-geocoded once the
    // camera settles.
    LaunchedEffect(key1 = cameraPositionState.position, block = {
        if (isFirstTimeLoaded.value) {
            // The flag flips on the first run, so every later camera position goes through the
            // lookup below.
            isFirstTimeLoaded.value = false
            addressesLoading.value = true
            addresses.value = geocodeTarget(geocoder, cameraPositionState.position.target)
            addressesLoading.value = false
            return@LaunchedEffect
        }
        addressesLoading.value = true
        delay(1000)
        try {
            // Because the effect restarts whenever the position changes, a new pan cancels the
            // pending delay. Only a position held for one second reaches the geocoder, so a drag
            // that emits many positions quickly results in one lookup.
            val target = cameraPositionState.position.target
            addresses.value = withContext(Dispatchers.IO) { geocoder.getFromLocation(target.latitude, target.longitude, 1) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A failed lookup leaves the previous addresses in place, so the sheet keeps showing
            // the last resolved address while the loading flag is still cleared.
            e.printStackTrace()
        }
        addressesLoading.value = false
    })

    // Requests fine location and reports the outcome as a PermissionAction to the lambda.
    PermissionUI(
        context = context,
        Manifest.permission.ACCESS_FINE_LOCATION,
        "",
    ) { permissionAction: PermissionAction ->
        when (permissionAction) {
            // Only records the denial; the camera stays at its starting point.
            PermissionAction.OnPermissionDenied -> {
                isPermissionGranted.value = false
            }

            PermissionAction.OnPermissionGranted -> {
                isPermissionGranted.value = true
                // The location request is made only while locFetched is false.
                if (!locFetched.value) {
                    // A one-shot, high-accuracy request. The Location it yields may be null and is
                    // passed as it, together with the state holders and this composition's
                    // streetName and address values.
                    client.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        object : CancellationToken() {
                            override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                                CancellationTokenSource().token

                            override fun isCancellationRequested() = false
                        },
                    ).addOnSuccessListener { it: Location? ->
                        OnLocationFetched(
                            isLocationFetched = locFetched,
                            bookingViewModel = bookingViewModel,
                            isGPSPermissionDisabled = isGPSPermissionDisabled,
                            currentLocation = currentLoc,
                            title = streetNameRef,
                            geocoder = geocoder,
                            addressLine = addressRef,
                            scope = coroutineScope,
                            cameraPositionState = cameraPositionState,
                            zoom = zoom,
                        )(it)
                    }
                }
            }
        }
    }

    // Pickup takes precedence over dropoff, which takes precedence over stop. When no flag is set,
    // the header falls back to the dropoff wording.
    val selectionDialogTitle = if (isSelectingPickup) {
        "SELECT PICKUP LOCATION"
    } else if (isSelectingDropOff) {
        "SELECT DROPOFF LOCATION"
    } else if (isSelectingStop) {
        "SELECT A STOP"
    } else {
        "SELECT DROPOFF LOCATION"
    }

    // Uses the same precedence as the header but falls back to "Book A Ride". For example, with
    // both dropoff and stop set, the label is "Confirm DropOff Location".
    val title = if (isSelectingPickup) {
        "Confirm PickUp Location"
    } else if (isSelectingDropOff) {
        "Confirm DropOff Location"
    } else if (isSelectingStop) {
        "Confirm A Stop"
    } else {
        "Book A Ride"
    }

    // The map fills the space above the sheet, and the locate and back buttons are placed over it.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (map, dialog, back, locate) = createRefs()

        // The map's bottom edge is tied to the sheet's top, so a taller sheet shrinks the map.
        SolvozaMap(
            modifier = Modifier
                .negativeVerticalPadding(25.dp)
                .constrainAs(map) {
                    top.linkTo(parent.top)
                    bottom.linkTo(dialog.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
            cameraPositionState = cameraPositionState,
            content = {
                Marker(
                    state = MarkerState(position = cameraPositionState.position.target),
                    anchor = Offset(0.5f, 0.5f),
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_dropoffpinmap),
                )
            },
            onMapClick = {
                coroutineScope.launch {
                    // newLatLng keeps the current zoom. The camera positions produced along the
                    // way restart the debounced lookup above.
                    cameraPositionState.animate(
                        update =
                            CameraUpdateFactory.newLatLng(
                                LatLng(it.latitude, it.longitude),
                            ),
                    )
                }
            },
        )
        // addressesLoading is passed as isLoading, so this helper can drive the same shimmer and
        // button-disabled state as camera moves.
        IconButton(
            onClick = {
                FetchCurrentLocation(
                    fusedLocationClient = client,
                    isLocationFetched = locFetched,
                    isAddressLoading = addressesLoading,
                    isGPSPermissionDisabled = isGPSPermissionDisabled,
                    currentLocation = currentLoc,
                    titleRef = streetNameRef,
                    geocoder = geocoder,
                    addressLineRef = addressRef,
                    scope = coroutineScope,
                    cameraPositionState = cameraPositionState,
                    zoom = zoom,
                )()
            },
            modifier = Modifier
                .constrainAs(locate) {
                    // Placed 20dp in from the end and 20dp above the sheet.
                    end.linkTo(parent.end, 20.dp)
                    bottom.linkTo(dialog.top, 20.dp)
                },
            colors =
                IconButtonDefaults.iconButtonColors(containerColor = Color.White),
            content = {
                Image(
                    modifier = Modifier.size(30.dp),
                    painter = painterResource(id = R.drawable.ic_current_location),
                    contentDescription = null,
                )
            },
        )

        // A null street or address is shown as "---". The button is disabled whenever a lookup is
        // pending.
        SelectionLocationDialog(
            title = streetName ?: "---",
            address = address ?: "---",
            buttonText = title,
            onClick = {
                SelectFromMapConfirmAction(
                    viewModel = viewModel,
                    title = streetNameRef,
                    addressLine = addressRef,
                    cameraPositionState = cameraPositionState,
                    finalTextFieldValue = text,
                    onBackClick = onBackClick,
                    isSelectingPickup = isSelectingPickup,
                    isSelectingDropOff = isSelectingDropOff,
                    isSelectingStop = isSelectingStop,
                    bookingViewModel = bookingViewModel,
                    onBookingLocation = onBookingLocation,
                    onHotspotBookingLocation = onHotspotBookingLocation,
                    lat = lat,
                    long = long,
                )()
            },
            modifier = Modifier.constrainAs(dialog) {
                // Only the bottom is constrained, so the sheet sizes itself to its content.
                bottom.linkTo(parent.bottom)
            },
            dialogTitle = selectionDialogTitle,
            isEnabled = !addressesLoading.value,
            isAddressLoading = addressesLoading.value,
        )

        // Placed below the status bar with 16dp of horizontal inset.
        BackButton(
            onClick = onBackClick,
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 16.dp)
                .constrainAs(back) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            backgroundColor = Color.White,
        )
    }
}

/**
 * Draws the white bottom sheet: a header with a pin icon to its right, the street and address
 * lines, and the action button. While isAddressLoading is true, both text lines and the button
 * shimmer.
 */
@Composable
private fun SelectionLocationDialog(
    title: String,
    address: String,
    buttonText: String,
    onClick: () -> Unit,
    dialogTitle: String,
    isEnabled: Boolean,
    isAddressLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // One shimmer instance, with View bounds, is shared by all three shimmering elements.
    val shimmerInstance = rememberShimmer(shimmerBounds = ShimmerBounds.View)
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ConstraintLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    )
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 32.dp),
        ) {
            // The references chain top to bottom: header, then address title, then address text,
            // then button. The icon is placed beside the header.
            val (titleRef, icon, addressTitle, addressText, button) = createRefs()

            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = 10.dp)
                    end.linkTo(parent.end)
                    // Keeps the header at its natural width without letting it overflow its start
                    // and end constraints.
                    width = Dimension.preferredWrapContent
                    height = Dimension.wrapContent
                },
                text = dialogTitle,
                style = SolvozaTheme.typography.chip,
                color = SolvozaTheme.colors.secondaryText,
            )

            // Centred vertically on the header and placed 12dp after its end.
            Box(
                modifier =
                    Modifier
                        .background(SolvozaTheme.colors.container, CircleShape)
                        .constrainAs(icon) {
                            centerVerticallyTo(titleRef)
                            start.linkTo(titleRef.end, margin = 12.dp)
                        },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.location),
                    contentDescription = "",
                    modifier = Modifier.padding(12.dp),
                )
            }

            Text(
                modifier =
                    Modifier
                        .then(if (isAddressLoading) Modifier.shimmer(shimmerInstance) else Modifier)
                        .constrainAs(addressTitle) {
                            // A bias of 1f pushes the street line toward the bottom of the icon's
                            // vertical span, with a 10dp gap after the icon.
                            centerVerticallyTo(icon, 1f)
                            start.linkTo(icon.end, 10.dp)
                            end.linkTo(parent.end)
                            width = Dimension.preferredWrapContent
                            height = Dimension.wrapContent
                        },
                text = title,
                style =
                    TextStyle(
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        fontSize = 18.sp,
                        letterSpacing = 0.03.sp,
                        color = Color(0xFF0F1828),
                    ),
            )

            Text(
                modifier =
                    Modifier
                        .padding(top = 5.dp)
                        .then(if (isAddressLoading) Modifier.shimmer(shimmerInstance) else Modifier)
                        .constrainAs(addressText) {
                            top.linkTo(addressTitle.bottom)
                            // Starts at the icon's end without the 10dp gap used by the line
                            // above, and sits directly under it.
                            start.linkTo(icon.end)
                            end.linkTo(parent.end)
                            width = Dimension.preferredWrapContent
                            height = Dimension.wrapContent
                        },
                text = address,
                style =
                    TextStyle(
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        lineHeight = 20.8.sp,
                        color = Color(0xB20F1828),
                    ),
            )

            SolvoZaButton(
                text = buttonText,
                onClick = onClick,
                modifier = Modifier
                    .then(if (isAddressLoading) Modifier.shimmer(shimmerInstance) else Modifier)
                    .constrainAs(button) {
                        // Placed 16dp below the address text and centred across the sheet.
                        top.linkTo(addressText.bottom, margin = 16.dp)
                        centerHorizontallyTo(parent)
                        width = Dimension.preferredWrapContent
                        height = Dimension.wrapContent
                    },
                enabled = isEnabled,
            )
        }
    }
}
