/*
 * Lets the user pick a point on a map and save or return it as a favourite place. The camera
 * target is the selected point: the marker follows it, and a map tap moves the camera there. Each
 * camera change triggers a reverse-geocode lookup that fills the bottom sheet's title and address.
 * The first lookup runs without delay when the screen is shown. Later lookups run in the same
 * effect after a debounce. On confirm, the sheet's values are added or edited through the
 * view model, or else flattened into a string for the booking callback.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import android.location.Address
import android.location.Geocoder
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.dev.viewModel.FavouritesViewModel
import com.solvoza.user.feature.booking.components.FavPlaceTextField
import com.solvoza.user.feature.booking.screens.geocodeTarget
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.jvm.internal.Ref

@Composable
fun AddFavPlaceFromMapScreen(
    lat: String,
    long: String,
    category: String,
    navToFavScreen: () -> Unit,
    isFromAddPlaces: Boolean,
    onBookingLocation: (String) -> Unit,
    isToEdit:Boolean,
    favouriteId:Int,
    viewModel: FavouritesViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    ) {

    val context = LocalContext.current
    // The two coordinate strings are joined with a comma and a space before parsing. Because this
    // sits inside remember, parsing happens only on first composition, so later changes to lat or
    // long don't move the map.
    val location =
        remember { mutableStateOf(LocationUtils.getLocationFromLatLngString("$lat, $long")) }

    // Lets the effect below skip the debounce delay on its first run, so the starting position is
    // geocoded straight away.
    val isFirstTimeLoaded = remember { mutableStateOf(true) }
    // Stays true from the start of a debounced lookup until it finishes. While true, the sheet
    // shimmers and confirm is disabled.
    val isAddressLoading = remember { mutableStateOf(false) }

    // Starts the camera on the parsed location at zoom 18, the same zoom that map taps use, so
    // tapping never changes the zoom level.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            LocationUtils.getPosition(location.value),
            18f,
        )
    }

    // Recreated on every recomposition. Using the device's default locale means locality and
    // address lines come back in the device language.
    val geocoder = Geocoder(context, Locale.getDefault())
    // Holds at most one result for the camera target. It starts empty, and all results come from
    // the effect below.
    val addresses: MutableState<List<Address>?> = remember {
        mutableStateOf(
            null
        )
    }

    // Keyed on the camera position, so every move cancels the running effect and starts a new one.
    // The one-second delay therefore acts as a debounce. For example, if two taps land 0.5 s
    // apart, only the second point is geocoded, and the loading flag stays true throughout because
    // each restart sets it again.
    LaunchedEffect(cameraPositionState.position) {
        // The first run geocodes the starting position straight away, with no debounce.
        isAddressLoading.value = true
        if (isFirstTimeLoaded.value) {
            isFirstTimeLoaded.value = false
        } else {
            delay(1000)
        }
        // On failure, addresses is cleared, and the loading flag below is still cleared.
        addresses.value = geocodeTarget(geocoder, cameraPositionState.position.target)
        isAddressLoading.value = false
    }

    // Both title and address come from the first result. They are null when there is no result or
    // the field is missing, and the sheet then shows "---".
    val title = addresses.value?.firstOrNull()?.locality
    val address = addresses.value?.firstOrNull()?.getAddressLine(0)


    // The match is exact and case-sensitive. Any category other than "Home" or "Work", such as
    // "home", gets the OTHER label.
    val type = when (category) {
        "Home" -> "HOME"
        "Work" -> "WORK"
        else -> "OTHER"
    }

    // Home and Work get fixed names. Other categories use whatever the user has typed, which is
    // held in the view model and updated through onNameEntered.
    val name = when {
        category == "Work" -> "Work"
        category == "Home"-> "Home"
        else -> viewModel.name.value
    }

    // The name field is locked for Home and Work, because their names are fixed above.
    val isEnabled = when {
        category == "Home" -> false
        category == "Work" -> false
        else -> true
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {

        val (mapRef, dialogRef, backRef) = createRefs()

        // The marker is rebuilt from the camera target on each recomposition, so it always sits at
        // the point that will be saved.
        SolvozaMap(
            content = {
                Marker(
                    state = MarkerState(position = cameraPositionState.position.target),
                    onClick = { false }
                )
            },
            cameraPositionState = cameraPositionState,
            modifier = Modifier.constrainAs(mapRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
            onMapClick = {
                cameraPositionState.apply {
                    val position = CameraPosition.fromLatLngZoom(
                        LatLng(it.latitude, it.longitude),
                        18f
                    )
                    // Moves without animation, which changes the camera position and so starts the
                    // debounced lookup.
                    move(CameraUpdateFactory.newCameraPosition(position))
                }
            }
        )
        // The button is enabled for any non-empty name, including one made only of spaces, as long
        // as no lookup is pending. The name section is shown for both adding and editing, but not
        // for booking.
        SelectionLocationDialog(
            title = "${title ?: "---"}",
            address = "${address ?: "---"}",
            modifier = Modifier
                .constrainAs(dialogRef) {
                    bottom.linkTo(parent.bottom)
                    width = Dimension.matchParent
                },
            name = name,
            onNameChange = NameChangeHandler(viewModel),
            // Adds, edits or hands the points to booking. The booking branch sends the original
            // lat and long parameters and the camera target joined with "+".
            onClick = ConfirmLocationAction(
                isFromAddPlaces, name, context, viewModel, cameraPositionState,
                Ref.ObjectRef<String?>().apply { element = address }, type, navToFavScreen,
                isToEdit, favouriteId, Ref.ObjectRef<String?>().apply { element = title },
                lat, long, onBookingLocation
            ),
            isEnabled = isEnabled,
            isButtonEnabled = (name.isNotEmpty() || name.isNotBlank()) && !isAddressLoading.value,
            isAddressLoading = isAddressLoading.value,
            isFromAddPlaces = isFromAddPlaces||isToEdit
        )

        BackButton(
            onClick = onBackClick,
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 16.dp)
                .constrainAs(backRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    verticalBias = 0f
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
            backgroundColor = Color.White
        )
    }

}

/**
 * Bottom sheet with rounded top corners that shows the geocoded title and address, an optional
 * name field, and the confirm button. Title, address, and button shimmer together while a lookup
 * is pending.
 */
@Composable
private fun SelectionLocationDialog(
    title: String,
    address: String,
    name: String,
    onNameChange: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isButtonEnabled: Boolean,
    isAddressLoading: Boolean,
    isFromAddPlaces: Boolean,
) {
    // One shimmer instance is shared by the title, address, and button, so all three animate
    // together.
    val shimmerState = rememberShimmer(shimmerBounds = ShimmerBounds.View)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 32.dp)
        ) {
            val (selectLabelRef, nameRef, iconRef, titleRef, addressRef, nameFieldRef, confirmRef) = createRefs()

            Text(
                text = "SELECT LOCATION",
                modifier = Modifier.constrainAs(selectLabelRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.wrapContent
                }, color = SolvozaTheme.colors.secondaryText, style = SolvozaTheme.typography.chip
            )

            Box(
                modifier = Modifier
                    .background(
                        color = SolvozaTheme.colors.container,
                        shape = CircleShape
                    )
                    .constrainAs(iconRef) {
                        top.linkTo(selectLabelRef.bottom)
                        start.linkTo(parent.start)
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.location),
                    contentDescription = "",
                    modifier = Modifier.padding(12.dp)
                )
            }

            Text(
                text = title, modifier = Modifier
                    .then(if (isAddressLoading) Modifier.shimmer(shimmerState) else Modifier)
                    .constrainAs(titleRef) {
                        top.linkTo(iconRef.top)
                        start.linkTo(iconRef.end, margin = 14.dp)
                        width = Dimension.fillToConstraints
                    },
                style = TextStyle(
                    color = Color(0XFF0F1828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = GothamFonts,
                    letterSpacing = 0.03.sp
                )
            )

            Text(
                text = address, modifier = Modifier
                    .padding(top = 10.dp)
                    .then(if (isAddressLoading) Modifier.shimmer(shimmerState) else Modifier)
                    .constrainAs(addressRef) {
                        // When the name section is absent, the address anchors directly above the
                        // confirm button. Otherwise the name field takes that link, so the
                        // vertical stack always ends at the button.
                        if (!isFromAddPlaces) {
                            bottom.linkTo(confirmRef.top)
                        }
                        top.linkTo(titleRef.bottom)
                        start.linkTo(iconRef.end, margin = 14.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                style = TextStyle(
                    color = Color(0XB20F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = GothamFonts,
                    lineHeight = 20.8.sp
                )
            )

            // Shown only when adding or editing. In this case the NAME label hangs from the
            // address bottom and the field from the label.
            if (isFromAddPlaces) {
                Text(
                    "NAME", modifier = Modifier.constrainAs(nameRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(addressRef.bottom)
                        width = Dimension.wrapContent
                    }, color = SolvozaTheme.colors.secondaryText, style = SolvozaTheme.typography.chip
                )

                // Disabled for Home and Work, so their fixed names can't be overwritten.
                FavPlaceTextField(
                    value = name,
                    onValueChange = onNameChange,
                    placeholder = "Enter Name",
                    modifier = Modifier.constrainAs(nameFieldRef) {
                        top.linkTo(nameRef.bottom)
                        bottom.linkTo(confirmRef.top)
                        width = Dimension.matchParent
                    },
                    isEnabled = isEnabled
                )
            }

            // Pinned to the bottom at full width. isButtonEnabled already folds in the loading
            // flag, so the button can't be tapped while it shimmers.
            SolvoZaButton(
                text = "Confirm Location", modifier = Modifier
                    .then(if (isAddressLoading) Modifier.shimmer(shimmerState) else Modifier)
                    .constrainAs(confirmRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.matchParent
                    },
                onClick = onClick,
                enabled = isButtonEnabled
            )
        }
    }
}
