/*
 * Turns a chosen search result into route state. It formats a display name, records the search,
 * and writes the name and coordinates into whichever pick-up, stop or drop-off field has focus.
 * The class is itself a four-string function (heading, description, lat, long), so it can be
 * passed wherever a result callback of that shape is expected. All state lives in
 * HomeScreenViewModel and BookingViewModel: the focus flags in BookingViewModel choose the branch,
 * and the field texts in HomeScreenViewModel decide whether the route is complete. When it is, the
 * texts are copied into BookingViewModel and control leaves through onHotspotBookingLocation or
 * onBookingLocation, the latter with a '+'-joined coordinate string.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.core.util.location.LocationUtils.getLatLngFromString
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

// Handles a picked search result: fills the focused address field and, once the route is complete, moves on to booking.
internal class HomeScreenLocationSelected(
    private val viewModel: HomeScreenViewModel,
    private val fullName: String,
    private val bookingViewModel: BookingViewModel,
    private val onHotspotBookingLocation: () -> Unit,

    private val onBookingLocation: (String) -> Unit,
    private val emptyLatLng: LatLng
) : (String, String, String, String) -> Unit {

    /**
     * Branches are tested in order and the first match wins, so each later branch sees only the
     * cases the earlier ones let through. Nothing is returned. Every effect is a write to the two
     * view models plus at most one navigation callback.
     */
    override fun invoke(
        heading: String,
        description: String,
        lat: String,
        long: String
    ) {

        // With an empty heading the description alone becomes the display name.
        var selectedPlaceName = description

        if (heading.isNotEmpty())
            // For example, heading "Cafe" and description "Main Street" become "Cafe, Main
            // Street".
            selectedPlaceName = "$heading, $description"


        // One TextFieldValue is built here and shared by every branch that writes a field; only
        // its text is given, so the other properties take their constructor defaults.
        val selectedPlaceNameTextFieldValue = TextFieldValue(selectedPlaceName)

        // The search is recorded before the name check below, so it is saved even when no field
        // changes.
        viewModel.saveLastSearched(
            heading,
            description,
            lat,
            long
        )

        // With an empty full name and the name sheet not showing, the pick ends up only in the
        // last-searched record: no field changes and no callback runs.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {

            // All three edit flags are cleared on every handled pick, whichever field receives it.
            bookingViewModel.isEditDropOff.value = false
            bookingViewModel.isEditPickUp.value = false
            bookingViewModel.isEditStop.value = false
            // Stop route: three fields, and navigation happens only once pick-up, stop and
            // drop-off all have text (or when no field has focus).
            if (viewModel.isAddStopAddressClicked.value) {

                // Pick-up is focused while drop-off or stop is still blank, so only pick-up is
                // filled and checked and the screen waits for the next field. A null drop-off
                // value counts as blank here.
                if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank() || viewModel.stopTextFieldValue.value.text.isBlank())
                ) {
                    viewModel.pickUpTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.pickUpLatLng.value =
                        getLatLngFromString("$lat,$long")

                    // checkLocation needs the freshly parsed pick-up, so it must run after the
                    // assignment above.
                    viewModel.checkLocation(
                        viewModel.pickUpLatLng.value, true
                    )
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && (viewModel.pickUpTextFieldValue.value.text.isBlank() || viewModel.stopTextFieldValue.value.text.isBlank())) {

                    // Drop-off is focused while pick-up or stop is blank: drop-off is filled
                    // without checkLocation and without navigating.
                    viewModel.dropoffTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.dropOffLatLng.value =
                        getLatLngFromString("$lat,$long")

                } else if (
                    (bookingViewModel.isStopsTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isNotBlank() && viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank()) ||
                    (
                            bookingViewModel.isStopsTextFieldInFocus.value &&
                                    viewModel.pickUpTextFieldValue.value.text.isBlank()
                            )
                ) {

                    // Reached when the stop field has focus and either pick-up is blank, or
                    // pick-up is set but drop-off is blank; only the stop is filled.
                    viewModel.stopTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.stopLatLng.value =
                        getLatLngFromString("$lat,$long")

                } else if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank().not() && viewModel.stopTextFieldValue.value.text.isBlank().not())
                ) {

                    // Pick-up is focused with drop-off and stop both filled, so this pick
                    // completes the route and the flow goes on to booking.
                    viewModel.pickUpTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.pickUpLatLng.value =
                        getLatLngFromString("$lat,$long")

                    viewModel.checkLocation(
                        viewModel.pickUpLatLng.value, true
                    )

                    // Order is pick-up, stop, drop-off, each as latitude then longitude. For
                    // example, 12.9, 77.6, 13.0, 77.7, 13.1, 77.8 join to
                    // "12.9+77.6+13.0+77.7+13.1+77.8". It is built after the pick-up assignment so
                    // it carries the new point.
                    val allLatLongs = listOf(
                        viewModel.pickUpLatLng.value.latitude,
                        viewModel.pickUpLatLng.value.longitude,
                        viewModel.stopLatLng.value.latitude,
                        viewModel.stopLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")

                    // Texts are copied only after the field write above, so BookingViewModel sees
                    // the picked name.
                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    // A null drop-off value is passed on as an empty string.
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    // The hotspot path takes its callback without the coordinate string.
                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)

                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isBlank().not() && viewModel.stopTextFieldValue.value.text.isBlank().not()) {

                    // If the stored pick-up still equals emptyLatLng, the last known position
                    // stands in for it. This local value feeds checkLocation and the string but is
                    // never written back to pickUpLatLng.
                    val pickUpLatLng =
                        if (viewModel.pickUpLatLng.value == emptyLatLng) {
                            LatLng(
                                viewModel.lastKnown.value.latitude,
                                viewModel.lastKnown.value.longitude
                            )
                        } else {
                            viewModel.pickUpLatLng.value
                        }

                    // This checks the existing (or substituted) pick-up, not the place just
                    // picked.
                    viewModel.checkLocation(
                        pickUpLatLng, true
                    )

                    // Drop-off is set before the string is built, so the string carries the picked
                    // coordinates in the last two slots.
                    viewModel.dropoffTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.dropOffLatLng.value =
                        getLatLngFromString("$lat,$long")

                    val allLatLongs = listOf(
                        pickUpLatLng.latitude,
                        pickUpLatLng.longitude,
                        viewModel.stopLatLng.value.latitude,
                        viewModel.stopLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)

                } else if (bookingViewModel.isStopsTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isBlank().not() && viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank().not()) {

                    // Same pick-up fallback as the drop-off case, used when a stop is picked while
                    // pick-up and drop-off are both filled.
                    val pickUpLatLng =
                        if (viewModel.pickUpLatLng.value == emptyLatLng) {
                            LatLng(
                                viewModel.lastKnown.value.latitude,
                                viewModel.lastKnown.value.longitude
                            )
                        } else {
                            viewModel.pickUpLatLng.value
                        }

                    viewModel.checkLocation(
                        pickUpLatLng, true
                    )

                    // The stop is written before the string so its slots, third and fourth, hold
                    // the picked point.
                    viewModel.stopTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.stopLatLng.value =
                        getLatLngFromString("$lat,$long")

                    val allLatLongs = listOf(
                        pickUpLatLng.latitude,
                        pickUpLatLng.longitude,
                        viewModel.stopLatLng.value.latitude,
                        viewModel.stopLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)

                } else if (!bookingViewModel.isPickUpTextFieldInFocus.value && !bookingViewModel.isDropOffTextFieldInFocus.value && !bookingViewModel.isStopsTextFieldInFocus.value) {

                    // No field has focus, so the route runs from the last known position to the
                    // picked place. The four values keep lat and long exactly as received, e.g.
                    // "12.9+77.6+" followed by the raw strings. No field is written here, so the
                    // texts copied below are whatever the fields already held.
                    val allLatLongs = listOf(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        lat,
                        long
                    ).joinToString("+")

                    // checkLocation is given the last known position here, not the picked place.
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)


                } else {

                    // Any remaining case falls through to the same last-known-to-picked route as
                    // the branch above.
                    val allLatLongs = listOf(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        lat,
                        long
                    ).joinToString("+")

                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)

                }

            } else {


                // Two-field route: the route counts as complete once pick-up and drop-off have
                // text. The stop text is still copied to BookingViewModel but stays out of the
                // coordinate string.
                if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank())) {

                    // Pick-up is focused with drop-off empty, so only pick-up is filled and
                    // checked.
                    viewModel.pickUpTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.pickUpLatLng.value =
                        getLatLngFromString("$lat,$long")


                    viewModel.checkLocation(
                        viewModel.pickUpLatLng.value, true
                    )
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && (viewModel.pickUpTextFieldValue.value.text.isBlank())) {

                    // Drop-off is focused with pick-up blank: it is filled but not checked,
                    // waiting for the pick-up.
                    viewModel.dropoffTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.dropOffLatLng.value =
                        getLatLngFromString("$lat,$long")

                } else if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank().not()) {

                    // Pick-up is focused with drop-off already set, so this pick completes the
                    // two-field route.
                    viewModel.pickUpTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.pickUpLatLng.value =
                        getLatLngFromString("$lat,$long")

                    viewModel.checkLocation(
                        viewModel.pickUpLatLng.value, true
                    )

                    // Four values, pick-up then drop-off, e.g. "12.9+77.6+13.1+77.8".
                    val allLatLongs = listOf(
                        viewModel.pickUpLatLng.value.latitude,
                        viewModel.pickUpLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)


                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isBlank().not()) {


                    // If pick-up was never set (still emptyLatLng), the last known position is
                    // used for this check and string only.
                    val pickUpLatLng =
                        if (viewModel.pickUpLatLng.value == emptyLatLng) {
                            LatLng(
                                viewModel.lastKnown.value.latitude,
                                viewModel.lastKnown.value.longitude
                            )
                        } else {
                            viewModel.pickUpLatLng.value
                        }

                    viewModel.checkLocation(
                        pickUpLatLng, true
                    )

                    // Drop-off is written before the string so the last two values are the picked
                    // point.
                    viewModel.dropoffTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.dropOffLatLng.value =
                        getLatLngFromString("$lat,$long")

                    val allLatLongs = listOf(
                        pickUpLatLng.latitude,
                        pickUpLatLng.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)


                } else if (!bookingViewModel.isPickUpTextFieldInFocus.value && !bookingViewModel.isDropOffTextFieldInFocus.value && !bookingViewModel.isStopsTextFieldInFocus.value) {

                    // Last known position comes first and the picked lat/long strings are appended
                    // as given, so the string ends with the same point the drop-off receives
                    // below.
                    val allLatLongs = listOf(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        lat,
                        long
                    ).joinToString("+")

                    // Unlike the same branch in the stop route, here the picked name is written
                    // into the drop-off field, and dropOffLatLng is set to the picked place.
                    viewModel.dropoffTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.dropOffLatLng.value =
                        getLatLngFromString("$lat,$long")

                    // The last known position is checked as the start point, while pickUpLatLng
                    // itself stays unchanged.
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    // This now carries the picked name, because the drop-off field was written
                    // just above.
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)


                } else {

                    // Same handling as the no-focus case above: last known position to the picked
                    // place, with the pick stored as drop-off.
                    val allLatLongs = listOf(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        lat,
                        long
                    ).joinToString("+")

                    // setting drop off text field value from user
                    viewModel.dropoffTextFieldValue.value = selectedPlaceNameTextFieldValue
                    viewModel.dropOffLatLng.value =
                        getLatLngFromString("$lat,$long")

                    // As above, the check uses the last known position rather than any stored
                    // pick-up.
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )

                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    // Navigation here does not depend on the pick-up field having text; the string
                    // always starts from the last known position.
                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(allLatLongs)

                }
            }


        }
    }
}
