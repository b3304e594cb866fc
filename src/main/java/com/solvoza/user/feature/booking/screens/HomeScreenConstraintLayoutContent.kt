/*
 * Lays out the home screen inside a ConstraintLayout: a map that fills the space above a bottom
 * sheet pinned to the bottom, and up to three error banners at the top. Map markers and sheet
 * contents are read from HomeScreenViewModel state. Sheet clicks are guarded: a failed GPS check,
 * or for "where to" a failed permission check, only writes the current time into trigger.
 * Otherwise the click either requests a fare from the last known location to the chosen place and
 * reports the drop-off to the caller, or hands off to the hotspot or add-favourite callbacks. Each
 * banner is shifted sideways by shake.value.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.solvoza.user.R
import com.solvoza.user.core.navigation.ScreenRoutes
import com.solvoza.user.core.ui.components.GpsErrorDialog
import com.solvoza.user.core.ui.components.PermissionErrorDialog
import com.solvoza.user.core.ui.components.ServiceErrorDialog
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.modifiers.negativeVerticalPadding
import com.solvoza.user.core.utils.bitmapDescriptorFromVector
import com.solvoza.user.feature.booking.components.HomeBottomSheetContent
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

// Content of the home screen's ConstraintLayout: the map, the bottom sheet and the error banners
// for GPS, location permission and service area.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ConstraintLayoutScope.HomeScreenConstraintLayoutContent(
    cameraPositionState: CameraPositionState,
    viewModel: HomeScreenViewModel,
    isGpsEnabled: Boolean,
    shake: Animatable<Float, *>,
    hasLocationPermission: PermissionState,
    onClickChangeLocation: () -> Unit,
    endPx: Float,
    context: Context,
    fullName: String,
    openSheet: () -> Unit,
    trigger: MutableLongState,
    navigateToAddFav: (String) -> Unit,
    bookingViewModel: BookingViewModel,
    selectedOpenSheet: () -> Unit,
    onHotspotBookingLocation: () -> Unit,
    onBookingLocation: (LatLng) -> Unit
) {
    // Five references are made here, one per constrainAs below; the map's bottom links to the
    // sheet's reference, so the sheet's height decides how tall the map is.
    val (sheet, map, gpsErrorRef, serviceErrorRef, permissionErrorRef) = createRefs()

    // The key is a constant, so this runs once when the content enters composition and not on
    // recomposition. It loads ongoing ride details and switches the shimmer off only if it is
    // currently on.
    LaunchedEffect(true) {
        viewModel.getOngoingRideDetails()

        if (viewModel.showShimmer.value) {
            viewModel.showHideShimmer(false)
        }
    }

    // Every gesture and control is disabled, so the user cannot pan or zoom and the camera moves
    // only through cameraPositionState.
    SolvozaMap(
        uiSettings = MapUiSettings(
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        ),
        cameraPositionState = cameraPositionState,
        modifier = Modifier
            .negativeVerticalPadding(30.dp)
            .constrainAs(map) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(sheet.top)
                // The height comes from the constraints, spanning from the parent's top down to
                // the sheet's top.
                height = Dimension.fillToConstraints
            }
    ) {
        // The drop-off marker icon is rendered from a vector drawable at 220 by 220.
        val icon = bitmapDescriptorFromVector(
            context,
            R.drawable.ic_marker,
            220,
            220
        )
        // LatLng(0.0, 0.0) stands for "no drop-off". Any other value, for example (14.55, 121.03),
        // shows only the drop-off marker and hides hotspots and popular places.
        val destination = viewModel.dropOffLatLng.value.takeIf { it != LatLng(0.0, 0.0) }
        if (destination != null) {
            Marker(
                state = MarkerState(
                    LatLng(destination.latitude.toDouble(), destination.longitude.toDouble())
                ),
                title = "Dropoff",
                icon = icon,
                zIndex = 99f
            )
        } else {
            // Each hotspot is read as [longitude, latitude]: [121.0, 14.5] becomes LatLng(14.5,
            // 121.0). A null entry throws on the !!. A null list shows no markers. All markers
            // share hotspotName, or "Hotspot_<index>" when that name is empty.
            viewModel.hotspotPoints.value?.forEachIndexed { i, hotspot ->
                    Marker(
                        state = MarkerState(LatLng(hotspot!![1], hotspot[0])),
                        title = viewModel.hotspotName.value.ifEmpty { "Hotspot_$i" },
                        icon = bitmapDescriptorFromVector(context, R.drawable.ic_default_hotspot, 220, 220)
                    )
            }
            // Coordinates arrive as strings. An unparsable value such as "abc" becomes 0.0, which
            // places the marker on that axis at zero.
            viewModel.popularAddress.value.forEach { address ->
                Marker(
                    state = MarkerState(
                        LatLng(
                            address.lat.toDoubleOrNull() ?: 0.0,
                            address.long.toDoubleOrNull() ?: 0.0
                        )
                    ),
                    title = address.heading,
                    icon = bitmapDescriptorFromVector(context, R.drawable.ic_default_hotspot, 220, 220)
                )
            }
        }
    }
    val isHomeMissing = viewModel.isHomeMissing.value
    val isWorkMissing = viewModel.isWorkMissing.value
    val isOtherMissing = viewModel.isOtherMissing.value
    val otherList = viewModel.otherList.value
    val popularAddress = viewModel.popularAddress.value
    // Every title comes from the first entry of staticFiles data. A null anywhere along the chain,
    // or an empty list, gives null for that title.
    val slides = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.homePageMainBanner
    val recentTitle = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.recentTitle
    val popularPlacesHeadingTitle = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.popularPlacesHeadingTitle
    val whereToTitle = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.whereToTitle
    val favouritePlacesTitle = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.favouritePlacesTitle

    // Books a ride to a saved place, or opens the favourite form while the place is not saved yet.
    // With GPS off the error banners are shaken instead.
    fun onClickSavedPlace(type: String, onFareRequested: () -> Unit) {
        // Only GPS is checked here, not location permission.
        if (!isGpsEnabled) {
            // The current time gives trigger a new value on every blocked click, so repeated
            // clicks still produce a change.
            trigger.longValue = System.currentTimeMillis()
            return
        }
        // A saved place that does not exist yet routes to the favourite form with the type as its
        // argument. For example, tapping an unsaved "Home" opens FavoriteDataScreen for "Home".
        val place = viewModel.getSavedPlace(type)
        when {
            place == null -> navigateToAddFav(ScreenRoutes.FavoriteDataScreen.withArgs(type))
            // Hotspot mode takes priority over a saved place: no fare is requested, and the
            // booking goes to onHotspotBookingLocation.
            viewModel.isHotspot.value -> onHotspotBookingLocation()
            else -> {
                val target = LatLng(place.location.latitude, place.location.longitude)
                // The fare is requested from the last known location to the saved place.
                viewModel.lastKnown.value.let { loc ->
                    bookingViewModel.getRideMatrix(
                        context,
                        pickupPoint = LatLng(
                            loc.latitude,
                            loc.longitude
                        ),
                        dropOffPoint = LatLng(
                            target.latitude,
                            target.longitude
                        ), stops = null
                    )
                }
                // The drop-off is reported after the fare request starts. Every caller in this
                // file passes selectedOpenSheet as onFareRequested.
                onBookingLocation(target)
                onFareRequested()
            }
        }
    }

    // The sheet is pinned to the bottom with wrapped height, and the map takes the remaining space
    // above it.
    HomeBottomSheetContent(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(sheet) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
        onClickWhereTo = {
            if (!isGpsEnabled || !hasLocationPermission.status.isGranted) {
                // "Where to" needs both GPS and location permission; if either is missing, only
                // trigger changes.
                trigger.longValue = System.currentTimeMillis()
            } else {
                // Opens the destination sheet only after both checks pass.
                openSheet()
            }
        },
        onHomeClick = { onClickSavedPlace("Home", selectedOpenSheet) },
        onWorkClick = { onClickSavedPlace("Work", selectedOpenSheet) },
        onOthersClick = { onClickSavedPlace("Other", selectedOpenSheet) },
        onClickOthersAdded = { onClickSavedPlace("Other", selectedOpenSheet) },
        showHomeAdd = isHomeMissing,
        showWorkAdd = isWorkMissing,
        showOthersAdd = isOtherMissing,
        popularList = popularAddress,
        otherList = otherList,
        onClickPopularAddress = { lat, long, _ ->
            if (!isGpsEnabled) {
                // As with saved places, only GPS is checked before booking.
                trigger.longValue = System.currentTimeMillis()
            } else if (viewModel.isHotspot.value) {
                // In hotspot mode the popular place's coordinates are ignored.
                onHotspotBookingLocation()
            } else {
                // Unparsable coordinates fall back to 0.0, so "abc" for latitude gives a drop-off
                // at latitude 0.
                val target = LatLng(lat.toDoubleOrNull() ?: 0.0, long.toDoubleOrNull() ?: 0.0)
                viewModel.lastKnown.value.let { loc ->
                    bookingViewModel.getRideMatrix(
                        context,
                        pickupPoint = LatLng(
                            loc.latitude,
                            loc.longitude
                        ),
                        dropOffPoint = LatLng(
                            target.latitude,
                            target.longitude
                        ), stops = null
                    )
                }
                // The fare request runs from the last known location; the target is then reported
                // and the selection sheet opened.
                onBookingLocation(target)
                selectedOpenSheet()
            }
        },
        fastReliableImage = slides,
        recentTitle = recentTitle,
        popularPlacesTitle = popularPlacesHeadingTitle,
        whereToTitle = whereToTitle,
        favouritePLacesTitle = favouritePlacesTitle
    )

    // All three banners use the same top-centred constraints with a 10.dp margin, and each one
    // shows independently of the others.
    if (isGpsEnabled.not()) {
        // Tapping opens the system location source settings.
        GpsErrorDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .offset(x = shake.value.dp, y = 0.dp)
                .statusBarsPadding()
                .constrainAs(gpsErrorRef) {
                    top.linkTo(parent.top, 10.dp)
                    centerHorizontallyTo(parent)
                    width = Dimension.wrapContent
                },
            onClick = {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            }
        )
    }

    // Shown whenever the location permission is not granted. Tapping opens this app's details page
    // through a "package:" URI built from the context's package name.
    if (hasLocationPermission.status.isGranted.not()) {
        PermissionErrorDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .offset(x = shake.value.dp, y = 0.dp)
                .statusBarsPadding()
                .constrainAs(permissionErrorRef) {
                    top.linkTo(parent.top, 10.dp)
                    centerHorizontallyTo(parent)
                    width = Dimension.wrapContent
                },
            onClick = {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${context.packageName}")
                )
                context.startActivity(intent)
            }
        )
    }

    // Shown while isAreaOutOfService is true; hideHomeSheet sets the flag back to false.
    if (viewModel.isAreaOutOfService.value) {
        // Missing text in the static files gives the banner an empty description.
        val outOfServiceAreaWarning = viewModel.staticFiles?.data?.firstOrNull()?.metadata?.operationalInMetroManila ?: ""
        ServiceErrorDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .offset(x = shake.value.dp, y = 0.dp)
                .statusBarsPadding()
                .constrainAs(serviceErrorRef) {
                    top.linkTo(parent.top, 10.dp)
                    centerHorizontallyTo(parent)
                    width = Dimension.wrapContent
                },
            onClick = {
                onClickChangeLocation()
            },
            desc = outOfServiceAreaWarning
        )
    }
}
