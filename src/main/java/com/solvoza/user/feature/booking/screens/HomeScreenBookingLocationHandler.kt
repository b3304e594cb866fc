/*
 * Turns a picked place (a heading, a description, and a latitude and longitude as strings) into
 * updates on two view models, and sometimes into a navigation callback. The class is itself a
 * four-string function, so an instance can be passed wherever such a callback is expected, and
 * each call runs invoke. invoke reads state from HomeScreenViewModel (field texts, coordinates,
 * last known position, stop and hotspot flags) and from BookingViewModel (which field has focus).
 * It writes the picked place into at most one field. On navigating paths it copies the three field
 * texts into BookingViewModel, then calls onHotspotBookingLocation or onBookingLocation with a
 * "+"-joined coordinate string. Branches form two groups chosen by isAddStopAddressClicked: with a
 * stop, most route strings carry six numbers; without one, four.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

/**
 * Handles a picked place: fills the focused location field, or, once enough
 * locations are known, continues to the booking flow.
 */
class HomeScreenBookingLocationHandler(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel,
    private val onHotspotBookingLocation: () -> Unit,
    private val onBookingLocation: (String) -> Unit,
    private val emptyLatLng: LatLng
) : (String, String, String, String) -> Unit {

    /**
     * Runs once per picked place and does nothing unless the guard below passes. Inside the guard,
     * exactly one branch of the if/else chain runs: the first whose condition matches. Reordering
     * the branches therefore changes which case wins.
     */
    override fun invoke(heading: String, description: String, lat: String, long: String) {
        // The display text joins heading and description with a comma, or uses the description
        // alone when the heading is empty. Heading "Mall" with description "Main St" gives "Mall,
        // Main St"; heading "" gives "Main St".
        var textWithValue = heading
        if (textWithValue.isNotEmpty())
            textWithValue = "$textWithValue, $description"
        else
            textWithValue = description
        // Every branch that fills a field reuses this one value. It is built from the text alone,
        // so selection and composition take TextFieldValue's defaults.
        val textFieldValue = TextFieldValue(textWithValue)
        // Guard: if fullName is empty and the full-name bottom sheet is not showing, the call
        // returns without touching any state.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            // All three edit flags are cleared before any branch is chosen. Every path past the
            // guard therefore leaves BookingViewModel out of edit mode, including paths that only
            // fill a field.
            bookingViewModel.isEditDropOff.value = false
            bookingViewModel.isEditPickUp.value = false
            bookingViewModel.isEditStop.value = false
            // Stop group: its checks take the stop field into account, and its focused-field
            // routes send six numbers (pick-up, stop, drop-off). The other group ignores the
            // stop's coordinates and sends four.
            if (viewModel.isAddStopAddressClicked.value) {
                // Pick-up focused while the drop-off or the stop is still blank. Only the pick-up
                // is filled and passed to checkLocation, and no callback runs.
                if (bookingViewModel.isPickUpTextFieldInFocus.value && (viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank() || viewModel.stopTextFieldValue.value.text.isBlank())) {
                    viewModel.pickUpTextFieldValue.value = textFieldValue
                    // Coordinates go to the parser as one "lat,long" string; lat "12.9" and long
                    // "77.6" become "12.9,77.6". How that string is read is up to
                    // LocationUtils.getLatLngFromString.
                    viewModel.pickUpLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && (viewModel.pickUpTextFieldValue.value.text.isBlank() || viewModel.stopTextFieldValue.value.text.isBlank())) {
                    // Drop-off focused while the pick-up or stop is blank. The field is filled,
                    // but unlike the pick-up case there is no checkLocation call, and no callback
                    // runs.
                    viewModel.dropoffTextFieldValue.value = textFieldValue
                    viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                } else if (bookingViewModel.isStopsTextFieldInFocus.value && (viewModel.pickUpTextFieldValue.value.text.isBlank() || viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank())) {
                    // Stop focused while pick-up or drop-off is blank. As with the drop-off, only
                    // the field and its coordinates change.
                    viewModel.stopTextFieldValue.value = textFieldValue
                    viewModel.stopLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                } else if (bookingViewModel.isPickUpTextFieldInFocus.value && !viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank() && viewModel.stopTextFieldValue.value.text.isNotBlank()) {
                    // Pick-up focused with drop-off and stop both filled: after the pick-up is
                    // filled and checked, the full route is sent on.
                    viewModel.pickUpTextFieldValue.value = textFieldValue
                    viewModel.pickUpLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                    // The order is pick-up, stop, drop-off, latitude before longitude. The pick-up
                    // pair is the one parsed two lines above.
                    val latLngs = listOf(
                        viewModel.pickUpLatLng.value.latitude,
                        viewModel.pickUpLatLng.value.longitude,
                        viewModel.stopLatLng.value.latitude,
                        viewModel.stopLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    )
                    // Pick-up (1.0, 2.0), stop (3.0, 4.0) and drop-off (5.0, 6.0) join to
                    // "1.0+2.0+3.0+4.0+5.0+6.0".
                    val latLngString = latLngs.joinToString("+")
                    // The three texts are copied into BookingViewModel before either callback
                    // runs, so they are in place when it does. A null drop-off value becomes an
                    // empty string.
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                    // In hotspot mode the coordinate string is built but not handed over, because
                    // onHotspotBookingLocation takes no argument.
                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString)
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isNotBlank() && viewModel.stopTextFieldValue.value.text.isNotBlank()) {

                    // If the pick-up coordinates still equal the emptyLatLng given to the
                    // constructor, the last known position is used instead. That substitute feeds
                    // both checkLocation and the route string, while viewModel.pickUpLatLng itself
                    // stays unchanged.
                    var currentLatLng = viewModel.pickUpLatLng.value
                    if (viewModel.pickUpLatLng.value == emptyLatLng) {
                        currentLatLng = LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        )
                    }
                    // Here checkLocation gets the resolved start point, not the picked drop-off.
                    viewModel.checkLocation(currentLatLng, true)

                    // The drop-off is written before the list is built, so the list's last two
                    // numbers are the picked place.
                    viewModel.dropoffTextFieldValue.value = textFieldValue
                    viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")

                    // Despite its name, this holds a List<Double> that is joined with "+" only at
                    // the callback. Start (1.0, 2.0), stop (3.0, 4.0) and picked drop-off (5.0,
                    // 6.0) send "1.0+2.0+3.0+4.0+5.0+6.0".
                    val latLngString =
                        listOf(
                            currentLatLng.latitude,
                            currentLatLng.longitude,
                            viewModel.stopLatLng.value.latitude,
                            viewModel.stopLatLng.value.longitude,
                            viewModel.dropOffLatLng.value.latitude,
                            viewModel.dropOffLatLng.value.longitude
                        )

                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                } else if (bookingViewModel.isStopsTextFieldInFocus.value && !viewModel.pickUpTextFieldValue.value.text.isBlank() && !viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank()) {

                    // Stop focused with pick-up and drop-off both filled: the same steps as the
                    // drop-off case, including the fallback to the last known start.
                    var currentLatLng = viewModel.pickUpLatLng.value
                    if (viewModel.pickUpLatLng.value == emptyLatLng) {
                        currentLatLng = LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        )
                    }
                    viewModel.checkLocation(currentLatLng, true)

                    viewModel.stopTextFieldValue.value = textFieldValue
                    viewModel.stopLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")

                    // The picked place sits in the middle pair here: start, then the picked stop,
                    // then the stored drop-off.
                    val latLngString =
                        listOf(
                            currentLatLng.latitude,
                            currentLatLng.longitude,
                            viewModel.stopLatLng.value.latitude,
                            viewModel.stopLatLng.value.longitude,
                            viewModel.dropOffLatLng.value.latitude,
                            viewModel.dropOffLatLng.value.longitude
                        )

                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                } else if (!bookingViewModel.isPickUpTextFieldInFocus.value && !bookingViewModel.isDropOffTextFieldInFocus.value && !bookingViewModel.isStopsTextFieldInFocus.value) {
                    // No field focused: the start is the last known position, and the picked place
                    // is appended as its raw lat and long strings, unparsed. Last known (10.5,
                    // 20.25) with "11.0" and "21.0" gives "10.5+20.25+11.0+21.0", so only four
                    // values are sent even in this group.
                    val latLngString =
                        listOf(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude,
                            lat,
                            long
                        )
                    // checkLocation gets the last known position, not the stored pick-up. No field
                    // is written here, so the copied texts are the existing ones.
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                } else {
                    // Same steps as the no-focus case: four values from the last known position
                    // plus the raw picked strings, and no field written.
                    val latLngString =
                        listOf(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude,
                            lat,
                            long
                        )
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                }
            } else {
                // No-stop group, first case: pick-up focused with no drop-off yet, so only the
                // pick-up is filled and checked. The stop text is still copied into stopsText on
                // every navigating path of this group.
                if (bookingViewModel.isPickUpTextFieldInFocus.value && viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank()) {
                    viewModel.pickUpTextFieldValue.value = textFieldValue
                    viewModel.pickUpLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isBlank()) {
                    // Drop-off focused while the pick-up is blank: the field is filled with no
                    // checkLocation call and no callback.
                    viewModel.dropoffTextFieldValue.value = textFieldValue
                    viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                } else if (bookingViewModel.isPickUpTextFieldInFocus.value && !viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank()) {
                    // Pick-up focused with a drop-off present: fill and check the pick-up, then
                    // send four values, pick-up then drop-off.
                    viewModel.pickUpTextFieldValue.value = textFieldValue
                    viewModel.pickUpLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
                    // Pick-up (1.0, 2.0) and drop-off (5.0, 6.0) join to "1.0+2.0+5.0+6.0".
                    val latLngs = listOf(
                        viewModel.pickUpLatLng.value.latitude,
                        viewModel.pickUpLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude,
                        viewModel.dropOffLatLng.value.longitude
                    )
                    val latLngString = latLngs.joinToString("+")
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString)
                } else if (bookingViewModel.isDropOffTextFieldInFocus.value && viewModel.pickUpTextFieldValue.value.text.isNotBlank()) {
                    // Same fallback as in the stop group: if the pick-up coordinates equal
                    // emptyLatLng, the last known position becomes the start.
                    var currentLatLng = viewModel.pickUpLatLng.value
                    if (viewModel.pickUpLatLng.value == emptyLatLng) {
                        currentLatLng = LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        )
                    }
                    viewModel.checkLocation(currentLatLng, true)

                    viewModel.dropoffTextFieldValue.value = textFieldValue
                    viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    // Four values: the resolved start, then the drop-off just written.
                    val latLngString =
                        listOf(
                            currentLatLng.latitude,
                            currentLatLng.longitude,
                            viewModel.dropOffLatLng.value.latitude,
                            viewModel.dropOffLatLng.value.longitude
                        )

                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                } else if (!bookingViewModel.isPickUpTextFieldInFocus.value && !bookingViewModel.isDropOffTextFieldInFocus.value && !bookingViewModel.isStopsTextFieldInFocus.value) {
                    // Four values: the last known position, then the raw lat and long strings as
                    // received.
                    val latLngString =
                        listOf(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude,
                            lat,
                            long
                        )
                    // Unlike the matching stop-group case, the picked text and coordinates are
                    // written into the drop-off here.
                    viewModel.dropoffTextFieldValue.value = textFieldValue
                    viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    // checkLocation gets the last known position and runs after the drop-off has
                    // been set.
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                } else {
                    // Catch-all like the one above: drop-off text and coordinates are set, and
                    // checkLocation gets the last known position.
                    viewModel.dropoffTextFieldValue.value = textFieldValue
                    // This branch is reached when the stop field has focus and neither pick-up nor
                    // drop-off does, since every other focus combination matches an earlier
                    // branch.
                    viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat,$long")
                    val latLngString =
                        listOf(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude,
                            lat,
                            long
                        )
                    viewModel.checkLocation(
                        LatLng(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude
                        ), true
                    )
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text ?: ""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                    if (viewModel.isHotspot.value)
                        onHotspotBookingLocation()
                    else
                        onBookingLocation(latLngString.joinToString("+"))
                }
            }
        }
    }
}
