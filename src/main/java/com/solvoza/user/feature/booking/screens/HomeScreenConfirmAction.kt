/*
 * Fills whichever route field has focus with the saved work address and coordinates. Once every
 * field of the route is set, it copies the field labels into BookingViewModel and calls
 * onBookingLocation or onHotspotBookingLocation. The class holds only its constructor values; all
 * state is read from and written back to HomeScreenViewModel's observable text fields, LatLngs and
 * flags, and to BookingViewModel's focus, edit and text values. Control passes three gates in
 * order: the full-name check, the work-missing flag, and whether the stop row is active (three
 * fields) or not (two fields). It then picks a branch by which field has focus and which other
 * fields still equal emptyLatLng. Routes leave as one string of coordinates joined with "+", in
 * the order pickup, stop, drop-off.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

// Applies the saved work address to the focused pickup, drop-off or stop field
// and continues to booking once the route is complete.
internal class HomeScreenConfirmAction(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val navigateToAddFav: (String) -> Unit,
    private val bookingViewModel: BookingViewModel,
    private val emptyLatLng: LatLng,
    private val onBookingLocation: (String) -> Unit,
    private val onHotspotBookingLocation: () -> Unit,
) : () -> Unit {
    /**
     * As a () -> Unit, an instance can be passed anywhere a no-argument function is expected, and
     * each call reads the current focus and coordinates afresh.
     */
    override fun invoke() {
        // This if has no braces and guards the whole body: with an empty fullName and
        // showFullNameBottomSheet false, invoke returns without changing anything.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value)
            // When isWorkMissing is set the user goes to the add-favourite screen with "Work" and
            // no field is changed.
            if (viewModel.isWorkMissing.value)
                navigateToAddFav("Work")
            else {
                // All three edit flags are cleared on every path past the work-missing check,
                // including the branches that only fill a field and do not navigate.
                bookingViewModel.apply {
                    isEditDropOff.value = false
                    isEditPickUp.value = false
                    isEditStop.value = false
                }
                if (viewModel.isAddStopAddressClicked.value) { //if stop address clicked
                    // A field counts as unset when its LatLng equals emptyLatLng. This branch and
                    // the fourth one below split the pickup-focus case completely (either other
                    // field unset, or both set), and the same pairing holds for drop-off and stop,
                    // so the final else runs only when none of the three fields has focus.
                    if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropOffLatLng.value == emptyLatLng ||
                        viewModel.stopLatLng.value == emptyLatLng)
                    ) {
                        // The label comes from favouriteWorkTextField and the position from
                        // workLatLong, so both must be written for the field's text and
                        // coordinates to describe the same place.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteWorkTextField.value)
                        viewModel.pickUpLatLng.value =
                            LatLng(
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            )
                        // In this class only pickup updates are passed to checkLocation with
                        // checkIsHotspot set; drop-off and stop updates never call it.
                        viewModel.checkLocation(
                            latLng = viewModel.pickUpLatLng.value,
                            checkIsHotspot = true,
                        )
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value && (viewModel.pickUpLatLng.value == emptyLatLng ||
                        viewModel.stopLatLng.value == emptyLatLng)
                    ) {
                        // Drop-off takes the work address while pickup or stop is still unset;
                        // nothing navigates, so the user stays to fill the remaining field.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteWorkTextField.value)
                        viewModel.dropOffLatLng.value =
                            LatLng(
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            )
                    } else if (bookingViewModel.isStopsTextFieldInFocus.value && (viewModel.pickUpLatLng.value == emptyLatLng ||
                        viewModel.dropOffLatLng.value == emptyLatLng)
                    ) {
                        // The stop takes the work address while pickup or drop-off is still unset;
                        // again there is no navigation.
                        viewModel.stopTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteWorkTextField.value)
                        viewModel.stopLatLng.value =
                            LatLng(
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            )
                    } else if (bookingViewModel.isPickUpTextFieldInFocus.value &&
                        viewModel.dropOffLatLng.value != emptyLatLng &&
                        viewModel.stopLatLng.value != emptyLatLng
                    ) {
                        // Pickup is focused and drop-off and stop are both set, so the work
                        // address completes the route and the code moves straight on to booking.
                        viewModel.pickUpTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteWorkTextField.value)
                        viewModel.pickUpLatLng.value =
                            LatLng(
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            )
                        viewModel.checkLocation(
                            latLng = viewModel.pickUpLatLng.value,
                            checkIsHotspot = true,
                        )
                        // Labels are copied after the field update so that pickUpText carries the
                        // new work label; a null drop-off TextFieldValue becomes an empty string.
                        bookingViewModel.apply {
                            pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                            dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                            stopsText.value = viewModel.stopTextFieldValue.value.text
                        }
                        // Unlike the drop-off and stop branches below, this branch does not read
                        // isHotspot and always calls onBookingLocation. Example: pickup (1.5,
                        // 2.0), stop (3.0, 4.25) and drop-off (5.0, 6.0) give
                        // "1.5+2.0+3.0+4.25+5.0+6.0".
                        onBookingLocation(
                            listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude,
                            ).joinToString("+"),
                        )
                    } else if (bookingViewModel.isDropOffTextFieldInFocus.value &&
                        viewModel.pickUpLatLng.value != emptyLatLng &&
                        viewModel.stopLatLng.value != emptyLatLng
                    ) {
                        // Drop-off is focused and pickup and stop are set, so filling the drop-off
                        // completes the route.
                        viewModel.dropoffTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteWorkTextField.value)
                        viewModel.dropOffLatLng.value =
                            LatLng(
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            )
                        bookingViewModel.apply {
                            pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                            dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                            stopsText.value = viewModel.stopTextFieldValue.value.text
                        }
                        // isHotspot picks the exit: a hotspot route calls onHotspotBookingLocation
                        // with no arguments; otherwise the six-number string goes to
                        // onBookingLocation.
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation.invoke()
                        } else {
                            onBookingLocation(
                                listOf(
                                    viewModel.pickUpLatLng.value.latitude,
                                    viewModel.pickUpLatLng.value.longitude,
                                    viewModel.stopLatLng.value.latitude,
                                    viewModel.stopLatLng.value.longitude,
                                    viewModel.dropOffLatLng.value.latitude,
                                    viewModel.dropOffLatLng.value.longitude,
                                ).joinToString("+"),
                            )
                        }
                    } else if (bookingViewModel.isStopsTextFieldInFocus.value &&
                        viewModel.pickUpLatLng.value != emptyLatLng &&
                        viewModel.dropOffLatLng.value != emptyLatLng
                    ) {
                        // The stop is focused and pickup and drop-off are set, so the stop takes
                        // the work address and the route is complete.
                        viewModel.stopTextFieldValue.value =
                            TextFieldValue(viewModel.favouriteWorkTextField.value)
                        viewModel.stopLatLng.value =
                            LatLng(
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            )
                        bookingViewModel.apply {
                            pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                            dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                            stopsText.value = viewModel.stopTextFieldValue.value.text
                        }
                        if (viewModel.isHotspot.value) {
                            onHotspotBookingLocation.invoke()
                        } else {
                            onBookingLocation(
                                listOf(
                                    viewModel.pickUpLatLng.value.latitude,
                                    viewModel.pickUpLatLng.value.longitude,
                                    viewModel.stopLatLng.value.latitude,
                                    viewModel.stopLatLng.value.longitude,
                                    viewModel.dropOffLatLng.value.latitude,
                                    viewModel.dropOffLatLng.value.longitude,
                                ).joinToString("+"),
                            )
                        }
                    } else {
                        // With no field focused, the work coordinates become the last pair of the
                        // string in place of drop-off. dropOffLatLng and dropoffTextFieldValue
                        // keep their earlier values, so dropOffText below gets the old drop-off
                        // label.
                        val latLng =
                            listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.stopLatLng.value.latitude,
                                viewModel.stopLatLng.value.longitude,
                                viewModel.workLatLong.value.latitude,
                                viewModel.workLatLong.value.longitude,
                            ).joinToString(separator = "+")
                        bookingViewModel.apply {
                            pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                            dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                            stopsText.value = viewModel.stopTextFieldValue.value.text
                        }
                        // isHotspot is not checked here; onBookingLocation always receives the
                        // string.
                        onBookingLocation(latLng)
                    }
                } else if (bookingViewModel.isPickUpTextFieldInFocus.value &&
                    viewModel.dropOffLatLng.value == emptyLatLng
                ) { //if pickup address clicked
                    // Two-field mode: with pickup focused and drop-off unset, only pickup is
                    // filled and checked, and the user still has to set a drop-off.
                    viewModel.pickUpTextFieldValue.value =
                        TextFieldValue(viewModel.favouriteWorkTextField.value)
                    viewModel.pickUpLatLng.value =
                        LatLng(
                            viewModel.workLatLong.value.latitude,
                            viewModel.workLatLong.value.longitude,
                        )
                    viewModel.checkLocation(
                        latLng = viewModel.pickUpLatLng.value,
                        checkIsHotspot = true,
                    )
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value &&
                    viewModel.pickUpLatLng.value == emptyLatLng
                ) {
                    // With drop-off focused and pickup unset, the drop-off takes the work address
                    // and the screen waits for a pickup.
                    viewModel.dropoffTextFieldValue.value =
                        TextFieldValue(viewModel.favouriteWorkTextField.value)
                    viewModel.dropOffLatLng.value =
                        LatLng(
                            viewModel.workLatLong.value.latitude,
                            viewModel.workLatLong.value.longitude,
                        )
                } else if (bookingViewModel.isPickUpTextFieldInFocus.value &&
                    viewModel.dropOffLatLng.value != emptyLatLng
                ) {
                    // Pickup is focused and drop-off is already set, so the route is complete once
                    // pickup takes the work address.
                    viewModel.pickUpTextFieldValue.value =
                        TextFieldValue(viewModel.favouriteWorkTextField.value)
                    viewModel.pickUpLatLng.value =
                        LatLng(
                            viewModel.workLatLong.value.latitude,
                            viewModel.workLatLong.value.longitude,
                        )
                    viewModel.checkLocation(
                        latLng = viewModel.pickUpLatLng.value,
                        checkIsHotspot = true,
                    )
                    bookingViewModel.apply {
                        pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                        dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                        stopsText.value = viewModel.stopTextFieldValue.value.text
                    }
                    // isHotspot is read immediately after checkLocation is called for the new
                    // pickup.
                    if (viewModel.isHotspot.value) {
                        onHotspotBookingLocation.invoke()
                    } else {
                        // Only pickup and drop-off are sent, as four numbers; pickup (10.0, 20.5)
                        // and drop-off (11.25, 21.0) give "10.0+20.5+11.25+21.0".
                        onBookingLocation(
                            listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude,
                            ).joinToString("+"),
                        )
                    }
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value &&
                    viewModel.pickUpLatLng.value != emptyLatLng
                ) {
                    // Drop-off is focused and pickup is set, so the work address becomes the
                    // drop-off and the route is complete.
                    viewModel.dropoffTextFieldValue.value =
                        TextFieldValue(viewModel.favouriteWorkTextField.value)
                    viewModel.dropOffLatLng.value =
                        LatLng(
                            viewModel.workLatLong.value.latitude,
                            viewModel.workLatLong.value.longitude,
                        )
                    bookingViewModel.apply {
                        pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                        dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                        stopsText.value = viewModel.stopTextFieldValue.value.text
                    }
                    if (viewModel.isHotspot.value) {
                        onHotspotBookingLocation.invoke()
                    } else {
                        onBookingLocation(
                            listOf(
                                viewModel.pickUpLatLng.value.latitude,
                                viewModel.pickUpLatLng.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude,
                            ).joinToString("+"),
                        )
                    }
                } else {
                    // Reached when neither pickup nor drop-off has focus. The work coordinates
                    // serve as the destination in the string but are not written to dropOffLatLng.
                    val latLng =
                        listOf(
                            viewModel.pickUpLatLng.value.latitude,
                            viewModel.pickUpLatLng.value.longitude,
                            viewModel.workLatLong.value.latitude,
                            viewModel.workLatLong.value.longitude,
                        ).joinToString(separator = "+")
                    // The labels are copied unchanged, since no field was updated on this path.
                    bookingViewModel.apply {
                        pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                        dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                        stopsText.value = viewModel.stopTextFieldValue.value.text
                    }
                    // As in the three-field fallback, isHotspot is not consulted and
                    // onBookingLocation always receives the string.
                    onBookingLocation(latLng)
                }
            }
    }
}
