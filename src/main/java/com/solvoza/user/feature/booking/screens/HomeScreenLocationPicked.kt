/*
 * Handles a picked drop-off place, given as latitude, longitude and description strings. When the
 * area is out of service or GPS is off, it only bumps a trigger timestamp. Otherwise it rechecks
 * the last known location and copies the pickup, drop-off and stop texts into the booking view
 * model. It then opens the sheet and routes to the hotspot or regular booking callback.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class HomeScreenLocationPicked(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel,
    private val isGpsEnabled: Boolean,
    private val selectedOpenSheet: () -> Unit,
    private val onHotspotBookingLocation: () -> Unit,
    private val onBookingLocation: (String) -> Unit,
    private val trigger: MutableLongState
) : (String, String, String) -> Unit {
    override fun invoke(
        lat: String,
        long: String,
        desc: String
    ) {
        // A non-empty name or a visible full-name sheet lets the pick through; otherwise the call
        // does nothing.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            viewModel.isAddStopAddressClicked.value = false
            bookingViewModel.stopsText.value = ""
            if (viewModel.isAreaOutOfService.value || !isGpsEnabled) {
                // The current time differs on each call, so observers of trigger see a change even
                // on repeated blocked picks.
                trigger.longValue = System.currentTimeMillis()
            } else {
                viewModel.checkLocation(
                    LatLng(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude
                    ),
                    true
                )

                // Joins pickup latitude, pickup longitude, drop latitude and drop longitude with
                // '+'. For example, 1.5, 2.5, "3.1" and "4.2" give "1.5+2.5+3.1+4.2", which only
                // the regular booking path receives.
                val bookingLatLng =
                    listOf(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        lat,
                        long
                    )
                        .joinToString("+")

                viewModel.dropoffTextFieldValue.value = TextFieldValue(desc)
                // The strings are rejoined as "lat, long" so that LocationUtils can parse them
                // into a LatLng.
                viewModel.dropOffLatLng.value = LocationUtils.getLatLngFromString("$lat, $long")

                // An empty pickup field falls back to the last known location's text.
                bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text.ifEmpty {
                    viewModel.lastKnownText.value
                }

                bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text.orEmpty()
                bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text

                // The sheet opens before either booking callback runs.
                selectedOpenSheet()
                if (viewModel.isHotspot.value) {
                    onHotspotBookingLocation()
                } else {
                    onBookingLocation(bookingLatLng)
                }
            }
        }
    }
}
