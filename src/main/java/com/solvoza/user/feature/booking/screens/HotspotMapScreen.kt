/*
 * Shows a full-screen map on which the user pans or long-presses to pick a location, with a bottom
 * card showing the locality and first address line geocoded from the camera's centre. Each camera
 * move runs an effect that waits one second, asks HomeScreenViewModel to check the new target and
 * geocodes it again. While that runs, isAddressLoading disables the confirm button and shimmers
 * the card. A change of the view model's redirectTrigger animates the camera to redirectPoint.
 * Confirming stores the camera target as the pickup and sends the trip's "+"-joined coordinates
 * to the booking route.
 */
package com.solvoza.user.feature.booking.screens

import android.location.Address
import android.location.Geocoder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.rememberCameraPositionState
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.modifiers.negativeVerticalPadding
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The camera position is the single source for both the address shown and the location confirmed,
 * so anything that moves the camera also changes what the confirm button submits.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun HotspotMapScreen(
    onBackClick: () -> Unit,
    onBookingLocation: (String) -> Unit,
    viewModel: HomeScreenViewModel,
    bookingViewModel: BookingViewModel,
) {
    val context = LocalContext.current
    // A camera target exactly equal to this point is treated as no location, and the confirm click
    // returns without doing anything.
    val emptyLocation = LatLng(0.0, 0.0)
    val scope = rememberCoroutineScope()

    // Copied from redirectPoint only on first composition, because of remember. Later redirects
    // move the camera through the redirectTrigger effect, not through this state.
    val redirectPointLatLng = remember { mutableStateOf(LatLng(viewModel.redirectPoint.value.latitude, viewModel.redirectPoint.value.longitude)) }
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(redirectPointLatLng.value, 18f)
    }
    val zoomLevel = cameraPositionState.position.zoom

    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    val isMapLoaded = remember { mutableStateOf(false) }
    val atPickUpLocation = remember { mutableStateOf(false) }

    // Lets the position effect handle its first run apart: the initial camera target is geocoded
    // at once, without the debounce or the location check.
    val firstTimeInit = remember { mutableStateOf(true) }
    val isAddressLoading = remember { mutableStateOf(false) }

    // Recomputed on every recomposition from addresses. A null or empty geocoder result leaves
    // both null, and the card then shows "---".
    var title: String? = null
    var address: String? = null

    val geocoder = Geocoder(context, Locale.getDefault())
    // Starts empty. The position effect fills it with at most one result for the starting camera
    // target, and the value is kept across recompositions and replaced only by that effect.
    val addresses = remember { mutableStateOf<List<Address>?>(null) }
    title = addresses.value?.firstOrNull()?.locality
    address = addresses.value?.firstOrNull()?.getAddressLine(0)

    val polyLatLongs = viewModel.polygonLatLngList.collectAsState().value
    // Converts the view model's polygon coordinates through LocationUtils into the LatLng list
    // drawn as the geofence overlay.
    val polyCoordinates = LocationUtils.doubleListToLatLngList(polyLatLongs)
    val minDistance = 3.0

    // Geocodes the first camera position at once, then re-checks the location and address once the camera settles
    LaunchedEffect(cameraPositionState.position) {
        // The flag is cleared before returning, so only the very first position skips the debounce
        // and the location check.
        if(firstTimeInit.value){
            firstTimeInit.value = false
            isAddressLoading.value = true
            addresses.value = geocodeTarget(geocoder, cameraPositionState.position.target)
            isAddressLoading.value = false
            return@LaunchedEffect
        }
        // Set before the wait so the button is disabled for the whole debounce. If this run is
        // cancelled, the next run sets it again, so it is never left stale.
        isAddressLoading.value = true
        // The effect restarts on every position change, which cancels the previous run, so this
        // delay acts as a debounce. With a drag emitting positions every 100 ms, each run is
        // cancelled mid-delay, and only the position held for a full second reaches checkLocation
        // and the geocoder.
        delay(1000)
        viewModel.checkLocation(cameraPositionState.position.target, true)
        
        // If the geocoder throws, the exception is printed and the result is cleared, so the card
        // shows "---" rather than an address that belongs to another spot.
        addresses.value = geocodeTarget(geocoder, cameraPositionState.position.target)
        
        // Cleared whether geocoding succeeded or failed, which re-enables the confirm button.
        isAddressLoading.value = false
    }

    // Runs on first composition and again whenever the trigger value changes. It keeps the current
    // zoom, so a redirect only pans. The resulting camera movement then goes through the debounced
    // position effect like any pan.
    LaunchedEffect(viewModel.redirectTrigger.value){
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(LatLng(viewModel.redirectPoint.value.latitude, viewModel.redirectPoint.value.longitude), cameraPositionState.position.zoom))
        cameraPositionState.animate(cameraUpdate)
    }

    // The map sits above the dialog, the dialog is pinned to the bottom, and the back button is at
    // the top start. The map draws the geofence polygon and the hotspot points, fed from view
    // model state and the camera target.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (map, dialog, backButton, marker) = createRefs()

        // Map Content
        SolvozaMap(
            cameraPositionState = cameraPositionState,
            content = {
                MapEffect(cameraPositionState) { }
                HotspotMarkersAndPolygon(viewModel, polyCoordinates, cameraPositionState, minDistance, context)()
            },
            modifier = Modifier
                .negativeVerticalPadding(25.dp)
                .constrainAs(map) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    // Linking the map's bottom to the dialog's top keeps the map above the card
                    // rather than under it.
                    bottom.linkTo(dialog.top)
                },
            onMapLongClick = {
                scope.launch {
                    // A long press animates the camera to the pressed point over 1000 ms at the
                    // current zoom. Each intermediate position restarts the position effect, so
                    // only the final point is checked and geocoded.
                    cameraPositionState.animate(update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(it, cameraPositionState.position.zoom,)), durationMs = 1000 )
                }
            }
        )

        // Dialog
        SelectionLocationDialog(
            title = title ?: "---",
            address = address ?: "---",
            onClick = {
                val selectedLocation = cameraPositionState.position.target
                if (selectedLocation == emptyLocation) return@SelectionLocationDialog
                viewModel.pickUpLatLng.value = selectedLocation
                viewModel.pickUpTextFieldValue.value = TextFieldValue(address ?: "")
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                // Pickup, then the stop when one is set, then the drop-off, joined by "+".
                val stop = viewModel.stopLatLng.value
                onBookingLocation(
                    (listOf(selectedLocation.latitude, selectedLocation.longitude) +
                        (if (stop != emptyLocation) listOf(stop.latitude, stop.longitude) else emptyList()) +
                        listOf(viewModel.dropOffLatLng.value.latitude, viewModel.dropOffLatLng.value.longitude)
                    ).joinToString("+")
                )
            },
            isEnabled = !isAddressLoading.value,
            isAddressLoading = isAddressLoading.value,
            modifier = Modifier
                .constrainAs(dialog) {
                    width = Dimension.fillToConstraints // Fill available space
                    height = Dimension.wrapContent
                    // Pinned to the parent's bottom with wrapped height, so the card's content
                    // decides how much space the map gets above it.
                    bottom.linkTo(parent.bottom)
                }
        )

        // Back Button
        BackButton(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 16.dp)
                .constrainAs(backButton) {
                    // Placed at the top start. The statusBarsPadding applied earlier in the chain
                    // keeps it below the system status bar.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            onClick = onBackClick,
            backgroundColor =  Color.White
        )
    }
}

internal suspend fun geocodeTarget(geocoder: Geocoder, target: LatLng): List<Address>? =
    withContext(Dispatchers.IO) {
        try {
            geocoder.getFromLocation(target.latitude, target.longitude, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

/**
 * Stateless card: the caller supplies the text, enabled state and loading state. Defaults provide
 * the heading and button label. Enabled and loading are separate parameters, although the screen
 * passes one as the negation of the other.
 */
@Composable
private fun SelectionLocationDialog(
    title: String,
    address: String,
    onClick: () -> Unit,
    isEnabled: Boolean,
    isAddressLoading: Boolean,
    modifier: Modifier = Modifier,
    dialogTitle: String = "SELECT PICKUP LOCATION",
    buttonText: String = "Confirm PickUp Location",
) {
    // One shimmer instance is shared by the title, address and button modifiers, so all three
    // animate together while loading.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.View)

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background comes before the padding in the chain, so the white rounded-top shape
        // covers the padded area too.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 32.dp)
        ) {
            val (
                textTitleRef, imageRef, textTitleCContentRef, textContentRef, buttonRef
            ) = createRefs()

            Text(
                text = dialogTitle,
                style = SolvozaTheme.typography.chip,
                color = SolvozaTheme.colors.secondaryText,
                modifier = Modifier.constrainAs(textTitleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )

            Box(
                modifier = Modifier
                    .background(
                        shape = CircleShape,
                        color = SolvozaTheme.colors.container
                    )
                    .constrainAs(imageRef) {
                        start.linkTo(parent.start)
                        // The location icon sits 16dp below the heading, and the title and address
                        // align against it.
                        top.linkTo(textTitleRef.bottom, 16.dp)
                    },contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(SolvozaIcons.location),
                    contentDescription = "",
                    modifier = Modifier.padding(12.dp)
                )
            }

            Text(
                text = title,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp,
                ),
                modifier = Modifier
                    .then(if (isAddressLoading) Modifier.shimmer(shimmer) else Modifier)
                    .constrainAs(textTitleCContentRef) {
                        start.linkTo(imageRef.end, 8.dp)
                        end.linkTo(parent.end)
                        top.linkTo(imageRef.top)
                        bottom.linkTo(imageRef.bottom)
                        // The title is centred vertically on the icon and stretched between the
                        // icon's end and the parent's end, so long localities wrap instead of
                        // overflowing.
                        width = Dimension.fillToConstraints
                    }
            )

            Text(
                text = address,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = GothamFonts,
                    lineHeight = 20.8.sp,
                ),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .then(if (isAddressLoading) Modifier.shimmer(shimmer) else Modifier)
                    .constrainAs(textContentRef) {
                        start.linkTo(imageRef.end, 8.dp)
                        end.linkTo(parent.end)
                        // The address hangs below the title with the same horizontal bounds, so
                        // both lines share one left edge beside the icon.
                        top.linkTo(textTitleCContentRef.bottom)
                        width = Dimension.fillToConstraints
                    },
            )

            // The shimmer is added only while loading, through then with an empty Modifier
            // otherwise. This keeps the rest of the modifier chain identical in both states.
            SolvoZaButton(
                modifier = Modifier
                    .then(if (isAddressLoading) Modifier.shimmer(shimmer) else Modifier)
                    .constrainAs(buttonRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(textContentRef.bottom, 16.dp)
                        // Linking the button to both the address above and the parent's bottom
                        // makes the card's height follow its content.
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                text = buttonText,
                onClick = onClick,
                enabled = isEnabled
            )
        }
    }
}
