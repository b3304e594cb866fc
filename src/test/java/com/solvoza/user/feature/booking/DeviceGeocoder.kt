package com.solvoza.user.feature.booking

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder, which names every point [address] (Robolectric's own names none). */
@Implements(Geocoder::class)
class DeviceGeocoder {

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(address)

    companion object {
        var address: Address? = null
    }
}
