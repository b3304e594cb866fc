package com.solvoza.user.feature.booking.screens

import android.location.Location
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

/**
 * Callback invoked when current location retrieval completes.
 * On success, updates pickup field with reverse-geocoded address and fetches nearby cabs.
 * On failure (null location), only sets the fetched flag.
 */
internal class LocationResultHandler(
    private val viewModel: HomeScreenViewModel
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // Set before the null check so the flag flips even when no location was obtained.
        viewModel.isLocationFetched.value = true
        location?.let {
            // Falls back to raw coordinates when geocoding fails or yields no address
            val addressLine = try {
                // Only the first result's first address line is used; an empty result list makes
                // get(0) throw, which the catch turns into coordinates.
                viewModel.geocoder.getFromLocation(it.latitude, it.longitude, 1)
                    ?.get(0)?.getAddressLine(0) ?: "${it.latitude}, ${it.longitude}"
            } catch (e: Exception) {
                "${it.latitude}, ${it.longitude}"
            }
            viewModel.pickUpTextFieldValue.value =
                androidx.compose.ui.text.input.TextFieldValue(addressLine)
            // Copied after the field is set so the remembered text matches what is shown.
            viewModel.lastKnownText.value = viewModel.pickUpTextFieldValue.value.text
            viewModel.storeLastLatLong(it.latitude.toString(), it.longitude.toString())
            viewModel.lastKnown.value =
                com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
            viewModel.checkLocation(
                com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude),
                true
            )
            // The shown pickup label becomes the configured current-location title, or empty when
            // static data is absent, while the field value keeps the address.
            viewModel.pickUpText.value = androidx.compose.ui.text.input.TextFieldValue(
                viewModel.staticFiles?.data?.get(0)?.metadata?.currentLocationTitle ?: ""
            )
            // Written as "lat,lng" with no space, the form the parser receives here.
            viewModel.pickUpLatLng.value =
                LocationUtils.getLatLngFromString("${it.latitude},${it.longitude}")
            viewModel.getNearByCab(
                com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
            )
        }
    }
}
