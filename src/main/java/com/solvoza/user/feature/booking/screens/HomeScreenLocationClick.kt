/*
 * Handles a tap on the saved home location during booking: depending on which address field has
 * focus and which points are already set, it either writes home into the focused field or forwards
 * the route through a callback. The class is itself a no-argument function, so it can be passed
 * wherever a click handler is expected. All state it reads and writes lives in the two view models
 * it is given. Home's text comes from favouriteHomeTextField and its coordinates from homeLatLng,
 * and a point equal to emptyLatLng counts as unset. Routes leave as coordinates joined by "+",
 * ordered pickup, stop, last point, or through onHotspotBookingLocation when isHotspot is true.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

/**
 * The constructor only stores its arguments. Every decision is made when invoke runs, using the
 * view models' values at that moment, so one instance follows later state changes.
 */
internal class HomeScreenLocationClick(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val navigateToAddFav: (String) -> Unit,
    private val bookingViewModel: BookingViewModel,
    private val emptyLatLng: LatLng,
    private val onHotspotBookingLocation: () -> Unit,
    private val onBookingLocation: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The whole handler does nothing unless fullName is non-empty or the full-name bottom
        // sheet is showing; with an empty name and the sheet hidden, the tap is ignored.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            // This is checked before any flag or field is touched, so a missing home favourite
            // leaves the edit flags and all address fields unchanged.
            if (viewModel.isHomeMissing.value) {
                // A missing home favourite sends the user to the add-favourite flow with "Home"
                // instead of using homeLatLng.
                navigateToAddFav("Home")
            } else {

                // All three edit flags are cleared on every path past this point, including the
                // paths that only fill a field and send nothing.
                bookingViewModel.apply {
                    isEditDropOff.value = false
                    isEditPickUp.value = false
                    isEditStop.value = false
                }

                // With a stop in play, the branch depends on the focused field and on whether the
                // other two points still equal emptyLatLng. The first three branches take a
                // focused field with at least one other point unset, and the next three take that
                // field with both others set, so a focused field always lands in one of its two
                // branches. The final else runs only when none of the three focus flags is true.
                if (viewModel.isAddStopAddressClicked.value) {
                    // add stop was clicked: check which text field is currently focused
                    if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropOffLatLng.value == emptyLatLng || viewModel.stopLatLng.value == emptyLatLng)) {
                        // The route is still incomplete, so only the pickup field and coordinates
                        // take home's values and nothing is sent. Every branch that sets pickup
                        // then calls checkLocation on it with true.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        // A new LatLng is built from home's latitude and longitude, so
                        // pickUpLatLng gets its own instance with equal coordinates rather than
                        // the homeLatLng object.
                        viewModel.pickUpLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && (viewModel.pickUpLatLng.value == emptyLatLng || viewModel.stopLatLng.value == emptyLatLng)) {
                        // This mirrors the pickup case for the drop-off field. No checkLocation
                        // call follows, so only the field and its coordinates change.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.dropOffLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )

                    } else if (bookingViewModel.isStopsTextFieldInFocus.value && (viewModel.pickUpLatLng.value == emptyLatLng || viewModel.dropOffLatLng.value == emptyLatLng)) {
                        // The stop field receives home's values, and nothing is sent until pickup
                        // and drop-off are both set.
                        viewModel.stopTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.stopLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )

                    }

                    // else if pickup drop off stop all three are added then user want to change pickup
                    else if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropOffLatLng.value != emptyLatLng && viewModel.stopLatLng.value != emptyLatLng) {
                        // Pickup is replaced while drop-off and stop already hold coordinates
                        // other than emptyLatLng, so the route is complete and is forwarded right
                        // after the update.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.pickUpLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)

                        // The three texts are copied into bookingViewModel after the field update,
                        // so the pickup text handed on is already home's. Drop-off may be null and
                        // then falls back to an empty string, while pickup and stop are read
                        // without a null check.
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        // send latitude and longitude to the booking screen
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            // The order is pickup, stop, drop-off. For example, pickup (12.5,
                            // 77.25), stop (12.75, 77.5) and drop-off (13.0, 77.75) give
                            // "12.5+77.25+12.75+77.5+13.0+77.75".
                            val latLng = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")

                            onBookingLocation(latLng)
                        }

                    } // else if pickup drop off stop all three are added then user want to change drop off
                    else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpLatLng.value != emptyLatLng && viewModel.stopLatLng.value != emptyLatLng) {

                        // This branch mirrors the pickup one but skips checkLocation. The values
                        // below are read after the update, so the last pair of the string is
                        // home's coordinates.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.dropOffLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )

                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        // send latitude and longitude to the booking screen
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            val latLng = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")

                            onBookingLocation(latLng)
                        }

                    } // else if pickup drop off stop all three are added then user want to change stop
                    else if (bookingViewModel.isStopsTextFieldInFocus.value && viewModel.pickUpLatLng.value != emptyLatLng && viewModel.dropOffLatLng.value != emptyLatLng) {
                        // Home goes into the stop slot, so it becomes the middle pair of the
                        // string built below.
                        viewModel.stopTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.stopLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )

                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        // send latitude and longitude to the booking screen
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            // The order is the same six values as above, but stopLatLng now holds
                            // home's coordinates.
                            val latLng = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")

                            onBookingLocation(latLng)
                        }

                    }
                    // else it's not in focus state then pass the "home" field check with already present data and navigate
                    else {
                        // No field is focused here. Home is used directly as the last pair in
                        // place of dropOffLatLng, without being written into the drop-off field or
                        // coordinates, and pickup and stop are sent as stored. With pickup (12.5,
                        // 77.25), stop (12.75, 77.5) and home (13.0, 77.75), the string is
                        // "12.5+77.25+12.75+77.5+13.0+77.75".
                        val latLng = listOf(
                            viewModel.pickUpLatLng.value.latitude,
                            viewModel.pickUpLatLng.value.longitude,
                            viewModel.stopLatLng.value.latitude,
                            viewModel.stopLatLng.value.longitude,
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        ).joinToString("+")

                        // The texts are copied after the string is built. The drop-off text still
                        // holds whatever the field contained, not home's address.
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        // This path calls onBookingLocation whatever isHotspot holds.
                        onBookingLocation(latLng)
                    }
                } else {
                    // check if dropoff is empty and pickup in focus then set in pickup field

                    if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropOffLatLng.value == emptyLatLng) {
                        // Without a stop, only pickup and drop-off decide the branch. With pickup
                        // focused, the branch depends on whether drop-off is set; with drop-off
                        // focused and pickup not, it depends on whether pickup is set. A focused
                        // stop field or no focus falls to the final else. Here drop-off is unset,
                        // so pickup is only filled and nothing is sent.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.pickUpLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpLatLng.value == emptyLatLng) {
                        // Pickup is unset, so drop-off takes home's values and the tap ends there
                        // without any callback.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.dropOffLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )
                    } else if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropOffLatLng.value != emptyLatLng) {
                        // Drop-off is already set, so once pickup becomes home the two-point route
                        // is complete and is forwarded.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.pickUpLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)

                        // pass the already filled data and latlng to the booking screen
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        // Hotspot routes skip the string and call the no-argument callback.
                        // Otherwise four values go out, pickup then drop-off: (12.5, 77.25) and
                        // (13.0, 77.75) give "12.5+77.25+13.0+77.75".
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            // send latitude and longitude to the booking screen
                            val latLng = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")

                            onBookingLocation(latLng)
                        }

                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpLatLng.value != emptyLatLng) {
                        // Pickup is already set, so drop-off becomes home and the pair is
                        // forwarded. The same hotspot check applies as in the pickup branch, but
                        // there is no checkLocation call.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(text = viewModel.favouriteHomeTextField.value)
                        viewModel.dropOffLatLng.value = LatLng(
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        )

                        // pass the already filled data and latlng to the booking screen
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        // send latitude and longitude to the booking screen
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            val latLng = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")

                            onBookingLocation(latLng)
                        }
                    } else {

                        // default case for click home
                        val latLng = listOf(
                            viewModel.pickUpLatLng.value.latitude,
                            viewModel.pickUpLatLng.value.longitude,
                            viewModel.homeLatLng.value.latitude,
                            viewModel.homeLatLng.value.longitude
                        ).joinToString("+")

                        // This runs when neither pickup nor drop-off is focused, including when
                        // the stop field has focus. The string above pairs the stored pickup with
                        // home as the last point, and the drop-off text is passed as it stands. As
                        // in the stop path's default case, isHotspot is not consulted before
                        // onBookingLocation.
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                        onBookingLocation(latLng)
                    }

                }
            }
        }
    }
}
