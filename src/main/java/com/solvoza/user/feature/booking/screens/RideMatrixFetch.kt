/*
 * Starts the data loads for a trip from pickup, drop-off and optional stop strings. It first opens
 * the socket with a message callback. It then asks for nearby cabs around the pickup point and
 * requests both ride matrices. Each location string is converted to a LatLng at call time.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context

import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class RideMatrixFetch(
    private val viewModel: BookingViewModel,
    private val context: Context,
    private val pickup: String,
    private val dropOff: String,
    private val stop: String
) : () -> Unit {
    override fun invoke() {
        // The socket is set up before the fetches, so messages route to
        // updateCreateRideMatrixMessage through the callback.
        viewModel.initSocket(CreateRideMatrixMessage(viewModel))
        viewModel.getNearByCab(context, LocationUtils.getLatLngFromString(pickup))
        // A single space stands for "no stop".
        viewModel.getRideMatrix(
            context,
            LocationUtils.getLatLngFromString(pickup),
            LocationUtils.getLatLngFromString(dropOff),
            if (stop == " ") null else LocationUtils.getLatLngFromString(stop)
        )
        // It gets the same pickup, drop-off and stop as getRideMatrix, and the same single-space
        // rule for the stop.
        viewModel.getRiderMatrixToDropOff(
            context,
            LocationUtils.getLatLngFromString(pickup),
            LocationUtils.getLatLngFromString(dropOff),
            if (stop == " ") null else LocationUtils.getLatLngFromString(stop)
        )
    }
}
