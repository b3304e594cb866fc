package com.solvoza.user.core.model

/**
 * A latitude/longitude pair; the same shape and JSON keys as RiderLocation.
 */
typealias Coordinates = RiderLocation
