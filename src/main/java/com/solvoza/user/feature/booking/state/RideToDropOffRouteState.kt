/*
 * The drop-off route is either Unit before a route exists or its polyline string.
 */
package com.solvoza.user.feature.booking.state

sealed class RideToDropOffRouteState {
    data object Unit : RideToDropOffRouteState()
    data class Success(val polyline: String) : RideToDropOffRouteState()
}
