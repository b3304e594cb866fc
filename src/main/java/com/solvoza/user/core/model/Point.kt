package com.solvoza.user.core.model

/**
 * A latitude/longitude pair; the same shape as RiderLocation.
 */
typealias Point = RiderLocation
