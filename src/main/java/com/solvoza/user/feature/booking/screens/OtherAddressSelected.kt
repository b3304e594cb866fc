/*
 * Handles a picked saved "Others" address while a ride route is being built, and is called with
 * the chosen address string. The picked name comes from favouriteOtherTextField and the picked
 * position from otherLatLong, both in HomeScreenViewModel. They are written into whichever route
 * point has focus in BookingViewModel. A route point counts as unset while it equals emptyLatLng,
 * and the focus branches decide by that. When the other points are already set, the field texts
 * are copied into BookingViewModel and control leaves through one of two navigation callbacks. A
 * route with a stop encodes three coordinate pairs; a route without one encodes two.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Implements (String) -> Unit, so an instance can be passed directly wherever a callback taking
 * the chosen address is expected. All work happens in invoke, and the constructor values are only
 * read.
 */
class OtherAddressSelected(private val fullName: String,
                           private val viewModel: HomeScreenViewModel,
                           private val navigateToAddFav: (String) -> Unit,
                           private val bookingViewModel: BookingViewModel,
                           private val emptyLatLng: LatLng,
                           private val onHotspotBookingLocation: () -> Unit,
                           private val onBookingLocation: (String) -> Unit) : (String) -> Unit {
    /**
     * Routes the selection in this order: the add-new case first, then whether a stop is part of
     * the route, then which field has focus and which coordinates still equal emptyLatLng. Apart
     * from the add-new test, the address argument is only forwarded to onClickWhereToOther, which
     * runs before any branch reads favouriteOtherTextField or otherLatLong.
     */
    override fun invoke(address: String) {
        // If fullName is empty and the full-name bottom sheet is hidden, the call does nothing at
        // all.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            // The match ignores case, so "Add New" or "ADD NEW" opens the add-favourite flow under
            // Others instead of filling a route point.
            if (address.equals("add new", ignoreCase = true)) {
                // Add a new favourite address under "Others"
                navigateToAddFav("Others")
            } else {
                // This condition is to check which TextField is in focus and whether the location is selected or not.
                viewModel.onClickWhereToOther(address)
                // All three edit flags are cleared before branching, so no route point is left
                // marked as being edited by this call.
                bookingViewModel.isEditDropOff.value = false
                bookingViewModel.isEditPickUp.value = false
                bookingViewModel.isEditStop.value = false
                // When true, the route has pick-up, stop and drop-off, and every hand-off below
                // encodes three coordinate pairs. Otherwise it has two points and encodes two
                // pairs.
                if (viewModel.isAddStopAddressClicked.value) {
                    // Partial route: pick-up has focus and drop-off or stop is still unset.
                    // Pick-up is filled and checked, but nothing navigates yet.
                    if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropOffLatLng.value == emptyLatLng || viewModel.stopLatLng.value == emptyLatLng)) {
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.pickUpLatLng.value = LatLng(
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && (viewModel.pickUpLatLng.value == emptyLatLng || viewModel.stopLatLng.value == emptyLatLng)) {
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.dropOffLatLng.value = LatLng(
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        )
                    } else if (bookingViewModel.isStopsTextFieldInFocus.value && (viewModel.pickUpLatLng.value == emptyLatLng || viewModel.dropOffLatLng.value == emptyLatLng)) {
                        // Stop has focus while pick-up or drop-off is unset. Only the stop is
                        // stored, with no navigation.
                        viewModel.stopTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.stopLatLng.value = LatLng(
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        )
                    } else if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropOffLatLng.value != emptyLatLng && viewModel.stopLatLng.value != emptyLatLng) {
                        // Complete route from the pick-up side: drop-off and stop are both set, so
                        // once pick-up is stored the route is handed off below.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.pickUpLatLng.value =
                            LatLng(
                                viewModel.otherLatLong.value.latitude,
                                viewModel.otherLatLong.value.longitude
                            )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                        // The three field texts are mirrored into BookingViewModel before
                        // navigating. The drop-off field value is nullable, so a missing value
                        // becomes an empty string.
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text

                        // A hotspot booking navigates without the coordinate string, which is
                        // built only for non-hotspot bookings.
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            // Six values in fixed order: pick-up, stop, then drop-off, each as
                            // latitude then longitude, joined by plus signs. For example, pick-up
                            // (12.5, 77.25), stop (12.75, 77.5) and drop-off (13.0, 77.75) give
                            // "12.5+77.25+12.75+77.5+13.0+77.75".
                            val encodedAddressList = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")
                            onBookingLocation(encodedAddressList)
                        }
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpLatLng.value != emptyLatLng && viewModel.stopLatLng.value != emptyLatLng) {
                        // Same completion flow as the pick-up case, but the picked address fills
                        // drop-off and checkLocation is not called.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.dropOffLatLng.value =
                            LatLng(
                                viewModel.otherLatLong.value.latitude,
                                viewModel.otherLatLong.value.longitude
                            )
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text

                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            val encodedAddressList = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")
                            onBookingLocation(encodedAddressList)
                        }
                    } else if (bookingViewModel.isStopsTextFieldInFocus.value && viewModel.pickUpLatLng.value != emptyLatLng && viewModel.dropOffLatLng.value != emptyLatLng) {
                        // Same completion flow again, with the picked address filling the stop.
                        viewModel.stopTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.stopLatLng.value =
                            LatLng(
                                viewModel.otherLatLong.value.latitude,
                                viewModel.otherLatLong.value.longitude
                            )
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text

                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            val encodedAddressList = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")
                            onBookingLocation(encodedAddressList)
                        }
                    } else {
                        // Fallback when no focus branch matched, for example when no field has
                        // focus. The picked coordinates go straight into the third pair in place
                        // of drop-off, and dropOffLatLng itself is left unchanged. Only the
                        // drop-off text field takes the picked name.
                        var encodedAddressList = listOf(
                            viewModel.pickUpLatLng.value.latitude,
                            viewModel.pickUpLatLng.value.longitude,
                            viewModel.stopLatLng.value.latitude,
                            viewModel.stopLatLng.value.longitude,
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        ).joinToString("+")
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text
                        // This path has no hotspot check, so it always navigates through
                        // onBookingLocation.
                        onBookingLocation(encodedAddressList)
                    }
                } else {
                    // Two-point route. When pick-up has focus and drop-off is unset, pick-up is
                    // only stored and checked.
                    if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropOffLatLng.value == emptyLatLng) {
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.pickUpLatLng.value = LatLng(
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                        // The early return matters. If only pick-up has focus and drop-off is
                        // unset, none of the conditions below match, so without it the final else
                        // would navigate with the picked coordinates as the destination.
                        return
                    }

                    // Drop-off has focus and pick-up is unset: drop-off is stored, with no check
                    // and no navigation.
                    if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpLatLng.value == emptyLatLng) {
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.dropOffLatLng.value = LatLng(
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        )

                    } else if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropOffLatLng.value != emptyLatLng) {
                        // Pick-up has focus and drop-off is set, so the two-point route is
                        // complete: pick-up is stored, checked, mirrored and handed off.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.pickUpLatLng.value =
                            LatLng(
                                viewModel.otherLatLong.value.latitude,
                                viewModel.otherLatLong.value.longitude
                            )
                        viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text

                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            // Two pairs, pick-up then drop-off. For example, pick-up (12.5, 77.25)
                            // and drop-off (13.0, 77.75) give "12.5+77.25+13.0+77.75".
                            val encodedAddressList = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")
                            onBookingLocation(encodedAddressList)
                        }
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpLatLng.value != emptyLatLng) {
                        // Drop-off has focus and pick-up is set: the route is completed from the
                        // drop-off side, without calling checkLocation.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        viewModel.dropOffLatLng.value =
                            LatLng(
                                viewModel.otherLatLong.value.latitude,
                                viewModel.otherLatLong.value.longitude
                            )
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text

                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation()
                        } else {
                            val encodedAddressList = listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude
                            ).joinToString("+")
                            onBookingLocation(encodedAddressList)
                        }
                    } else {
                        // Fallback with no matching focus: pick-up is encoded, followed by the
                        // picked coordinates as the destination. dropOffLatLng is left untouched,
                        // and only the drop-off text is set.
                        val encodedAddressList = listOf(
                            viewModel.pickUpLatLng.value.latitude,
                            viewModel.pickUpLatLng.value.longitude,
                            viewModel.otherLatLong.value.latitude,
                            viewModel.otherLatLong.value.longitude
                        ).joinToString("+")
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteOtherTextField.value)
                        bookingViewModel.pickUpText.value =
                            viewModel.pickUpTextFieldValue.value.text
                        bookingViewModel.dropOffText.value =
                            viewModel.dropoffTextFieldValue.value?.text ?: ""
                        bookingViewModel.stopsText.value =
                            viewModel.stopTextFieldValue.value.text
                        // As in the three-point fallback, isHotspot is not consulted, so
                        // navigation always goes through onBookingLocation.
                        onBookingLocation(encodedAddressList)
                    }
                }
            }
        }
    }

}
