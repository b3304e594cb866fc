/*
 * Runs the view model's location check on the last known position, rebuilt as a new LatLng, with
 * true passed along.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

fun checkLastKnownLocation(viewModel: HomeScreenViewModel) {
    viewModel.checkLocation(
        LatLng(
            viewModel.lastKnown.value.latitude,
            viewModel.lastKnown.value.longitude
        ), true
    )
}
