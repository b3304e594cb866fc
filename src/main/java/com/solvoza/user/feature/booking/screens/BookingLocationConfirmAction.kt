/*
 * Turns the current route into one "+"-joined string of coordinates and passes it to
 * onBookingLocation when invoked. The pickup is always the camera's current target, not a stored
 * pickup position. A stop is added only when stopLatLng differs from the emptyLatLng passed in.
 * Before the callback runs, the pickup, drop-off and stop texts are copied from the home screen
 * view model into the booking view model.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

private class BookingLocationConfirmAction(
    private val viewModel: HomeScreenViewModel,
    private val emptyLatLng: LatLng,
    private val cameraPositionState: CameraPositionState,
    private val bookingViewModel: BookingViewModel,
    private val onBookingLocation: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.redirectTrigger.value = 0
        // LatLng compares by value, so equality with emptyLatLng marks "no stop set". For example,
        // a camera target of (12.9, 77.6) and a drop-off of (13.0, 77.7) give
        // "12.9+77.6+13.0+77.7".
        val bookingLocationParams = if (viewModel.stopLatLng.value == emptyLatLng) {
            listOf(
                cameraPositionState.position.target.latitude,
                cameraPositionState.position.target.longitude,
                viewModel.dropOffLatLng.value.latitude,
                viewModel.dropOffLatLng.value.longitude,
            ).joinToString("+")
                .also {
                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    // A null drop-off field becomes empty text here rather than failing.
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text.orEmpty()
                    // The stop text is copied even on this no-stop branch.
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    // The callback runs after the texts are set, so anything reading the booking
                    // view model sees labels that match the string.
                    onBookingLocation(
                        it
                    )
                }
        } else {
            // The order is pickup, stop, then drop-off, which gives six numbers in the string.
            listOf(
                cameraPositionState.position.target.latitude,
                cameraPositionState.position.target.longitude,
                viewModel.stopLatLng.value.latitude,
                viewModel.stopLatLng.value.longitude,
                viewModel.dropOffLatLng.value.latitude,
                viewModel.dropOffLatLng.value.longitude,
            ).joinToString("+")
                .also {
                    bookingViewModel.pickUpText.value =
                        viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value =
                        viewModel.dropoffTextFieldValue.value?.text.orEmpty()
                    bookingViewModel.stopsText.value =
                        viewModel.stopTextFieldValue.value.text

                    onBookingLocation(
                        it
                    )
                }
        }
    }
}
