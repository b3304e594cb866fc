/*
 * Handles the confirm tap on the pick-from-map screen. It first records the map camera's centre as
 * a recent search. It then either stores that point as pickup, dropoff or stop in
 * HomeScreenViewModel and goes back, or copies the address texts into BookingViewModel and passes
 * a '+'-joined coordinate string to onBookingLocation. The path depends on whether the add-stop
 * flow is on, which point is being chosen, and whether the other points are still at (0.0, 0.0).
 * Every new position is read from cameraPositionState at call time.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import kotlin.jvm.internal.Ref

/**
 * Passed as a no-argument click callback. title and addressLine are read through element when
 * invoke runs, so later writes to those refs are seen; the TextFieldValue, flags and lat/long are
 * fixed at construction.
 */
class SelectFromMapConfirmAction(
    private val viewModel: HomeScreenViewModel,
    private val title: Ref.ObjectRef<String>,
    private val addressLine: Ref.ObjectRef<String>,
    private val cameraPositionState: CameraPositionState,
    private val isSelectingPickup: Boolean,
    private val finalTextFieldValue: TextFieldValue,
    private val onBackClick: () -> Unit,
    private val isSelectingDropOff: Boolean,
    private val isSelectingStop: Boolean,
    private val bookingViewModel: BookingViewModel,
    private val onBookingLocation: (String) -> Unit,
    private val onHotspotBookingLocation: () -> Unit,
    private val lat: String,
    private val long: String
): () -> Unit {
    override fun invoke() {
        // (0.0, 0.0) stands for a location that has not been chosen yet
        val latLng = LatLng(0.0, 0.0)
        // Every confirm is saved as last searched before any branch runs; the camera target goes
        // in as text, so latitude 12.97 is passed as "12.97".
        viewModel.saveLastSearched(title.element.toString(), addressLine.element.toString(),
            "${cameraPositionState.position.target.latitude}", "${cameraPositionState.position.target.longitude}")
        // With add-stop on there are three points. For the point being chosen, the first three
        // branches fire when either of the other two is still (0.0, 0.0), and the next three fire
        // when both are set. A true selecting flag therefore always lands in one of its two
        // branches, and the final else runs only when all three flags are false.
        if (viewModel.isAddStopAddressClicked.value) {
            // Example: choosing pickup while dropoff is set and stop is still (0.0, 0.0) lands
            // here, so the pickup is stored and the screen goes back instead of booking.
            if (isSelectingPickup && (viewModel.dropOffLatLng.value == latLng || viewModel.stopLatLng.value == latLng)) {
                viewModel.pickUpTextFieldValue.value = finalTextFieldValue
                viewModel.pickUpLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                // Set before onBackClick runs, so it is already true for anything that callback
                // triggers.
                viewModel.isBackFromSelectingPickup.value = true
                onBackClick()
            } else if (isSelectingDropOff && (viewModel.pickUpLatLng.value == latLng || viewModel.stopLatLng.value == latLng)) {
                viewModel.dropoffTextFieldValue.value = finalTextFieldValue
                viewModel.dropOffLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                viewModel.isBackFromSelectingDropOff.value = true
                onBackClick()
            } else if (isSelectingStop && (viewModel.pickUpLatLng.value == latLng || viewModel.dropOffLatLng.value == latLng)) {
                viewModel.stopTextFieldValue.value = finalTextFieldValue
                viewModel.stopLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                viewModel.isBackFromSelectingStop.value = true
                onBackClick()
            } else if (isSelectingPickup && viewModel.dropOffLatLng.value != latLng && viewModel.stopLatLng.value != latLng) {
                viewModel.pickUpTextFieldValue.value = finalTextFieldValue
                viewModel.pickUpLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                // Points go in the order pickup, stop, dropoff, each as latitude then longitude:
                // (12.5, 77.6), (12.9, 77.7) and (13.0, 77.5) give
                // "12.5+77.6+12.9+77.7+13.0+77.5".
                val locations = listOf(
                    viewModel.pickUpLatLng.value.latitude, viewModel.pickUpLatLng.value.longitude,
                    viewModel.stopLatLng.value.latitude, viewModel.stopLatLng.value.longitude,
                    viewModel.dropOffLatLng.value.latitude, viewModel.dropOffLatLng.value.longitude
                ).joinToString("+")
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                // dropoffTextFieldValue may hold null, and then BookingViewModel gets an empty
                // dropoff text.
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                onBookingLocation(locations)
            } else if (isSelectingDropOff && viewModel.pickUpLatLng.value != latLng && viewModel.stopLatLng.value != latLng) {
                viewModel.dropoffTextFieldValue.value = finalTextFieldValue
                viewModel.dropOffLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                // In hotspot mode no coordinate string is built, because onHotspotBookingLocation
                // takes no arguments.
                if (viewModel.isHotspot.value) onHotspotBookingLocation() else {
                    val locations = listOf(
                        viewModel.pickUpLatLng.value.latitude, viewModel.pickUpLatLng.value.longitude,
                        viewModel.stopLatLng.value.latitude, viewModel.stopLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude, viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")
                    onBookingLocation(locations)
                }
            } else if (isSelectingStop && viewModel.pickUpLatLng.value != latLng && viewModel.dropOffLatLng.value != latLng) {
                viewModel.stopTextFieldValue.value = finalTextFieldValue
                viewModel.stopLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                if (viewModel.isHotspot.value) onHotspotBookingLocation() else {
                    val locations = listOf(
                        viewModel.pickUpLatLng.value.latitude, viewModel.pickUpLatLng.value.longitude,
                        viewModel.stopLatLng.value.latitude, viewModel.stopLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude, viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")
                    onBookingLocation(locations)
                }
            } else {
                // The chosen text still goes into the dropoff field, but no LatLng is stored in
                // the view model.
                viewModel.dropoffTextFieldValue.value = finalTextFieldValue
                // Four parts: the constructor's lat and long, then the camera target. For example,
                // "12.5", "77.6" and (13.0, 77.5) give "12.5+77.6+13.0+77.5".
                val locations = listOf(
                    lat, long,
                    cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude
                ).joinToString("+")
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                onBookingLocation(locations)
            }
        } else {
            // Without add-stop only pickup and dropoff are checked, never stopLatLng. The final
            // else runs only when neither pickup nor dropoff is being chosen.
            if (isSelectingPickup && viewModel.dropOffLatLng.value == latLng) {
                viewModel.pickUpTextFieldValue.value = finalTextFieldValue
                viewModel.pickUpLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                viewModel.isBackFromSelectingPickup.value = true
                onBackClick()
            } else if (isSelectingDropOff && viewModel.pickUpLatLng.value == latLng) {
                viewModel.dropoffTextFieldValue.value = finalTextFieldValue
                viewModel.dropOffLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                // This dropoff branch sets isBackFromSelectingDropOff, like the dropoff branch in
                // the stop flow above.
                viewModel.isBackFromSelectingDropOff.value = true
                onBackClick()
            } else if (isSelectingPickup && viewModel.dropOffLatLng.value != latLng) {
                viewModel.pickUpTextFieldValue.value = finalTextFieldValue
                viewModel.pickUpLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                val locations = listOf(
                    viewModel.pickUpLatLng.value.latitude, viewModel.pickUpLatLng.value.longitude,
                    viewModel.dropOffLatLng.value.latitude, viewModel.dropOffLatLng.value.longitude
                ).joinToString("+")
                onBookingLocation(locations)
            } else if (isSelectingDropOff && viewModel.pickUpLatLng.value != latLng) {
                viewModel.dropoffTextFieldValue.value = finalTextFieldValue
                viewModel.dropOffLatLng.value = LatLng(cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude)
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                if (viewModel.isHotspot.value) onHotspotBookingLocation() else {
                    val locations = listOf(
                        viewModel.pickUpLatLng.value.latitude, viewModel.pickUpLatLng.value.longitude,
                        viewModel.dropOffLatLng.value.latitude, viewModel.dropOffLatLng.value.longitude
                    ).joinToString("+")
                    onBookingLocation(locations)
                }
            } else {
                // isSelectingStop on its own also ends here, because outside the add-stop flow no
                // branch stores a stop.
                viewModel.dropoffTextFieldValue.value = finalTextFieldValue
                val locations = listOf(
                    lat, long,
                    cameraPositionState.position.target.latitude,
                    cameraPositionState.position.target.longitude
                ).joinToString("+")
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                onBookingLocation(locations)
            }
        }
    }
}
