package com.solvoza.user.core.util.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale

/**
 * Conversions between the app's "lat,lng" strings, LatLng and android.location.Location.
 */
object LocationUtils {

    /**
     * Parses "lat,lng"; spaces around either number are allowed, as in "lat, lng".
     */
    fun getLatLngFromString(value: String): LatLng {
        val parts = value.split(",")
        return LatLng(parts[0].trim().toDouble(), parts[1].trim().toDouble())
    }

    fun getPosition(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    // The getter would compile to the same JVM method as getPosition, hence its own JVM name.
    val Location.position: LatLng
        @JvmName("positionOf") get() = getPosition(this)

    /**
     * The Location has an empty provider, which marks it as not coming from a location fix.
     */
    fun getLocationFromLatLng(latLng: LatLng): Location = Location("").apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }

    fun getLocationFromLatLngString(value: String): Location = getLocationFromLatLng(getLatLngFromString(value))

    /**
     * The first address line the geocoder finds for a "lat,lng" string, or null when it finds none
     * or cannot be reached.
     */
    fun getAddressFromLatLng(context: Context, location: String): String? {
        val latLng = getLatLngFromString(location)
        return try {
            Geocoder(context, Locale.getDefault())
                .getFromLocation(latLng.latitude, latLng.longitude, 1)
                ?.firstOrNull()
                ?.getAddressLine(0)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Decodes a Google encoded polyline into its points.
     */
    fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var shift = 0
            var result = 0
            var b: Int
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }

    /**
     * The points of GeoJSON polygon rings, whose positions are [longitude, latitude].
     */
    fun doubleListToLatLngList(list: List<List<List<Double>?>?>?): List<LatLng> =
        list.orEmpty().flatMap { ring ->
            ring.orEmpty().mapNotNull { point -> point?.let { LatLng(it[1], it[0]) } }
        }
}
