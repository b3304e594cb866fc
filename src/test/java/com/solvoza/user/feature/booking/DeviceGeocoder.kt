package com.solvoza.user.feature.booking

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder, which names every point [address] (Robolectric's own names none); [asked] holds the points it was asked about, [askedOnMain] those asked on the main thread. */
@Implements(Geocoder::class)
class DeviceGeocoder {

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        asked += LatLng(latitude, longitude)
        if (Looper.myLooper() == Looper.getMainLooper()) askedOnMain += LatLng(latitude, longitude)
        return listOfNotNull(address)
    }

    companion object {
        var address: Address? = null
        val asked = mutableListOf<LatLng>()
        val askedOnMain = mutableListOf<LatLng>()
    }
}
