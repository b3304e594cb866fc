package com.solvoza.user.core.model.response

/**
 * Driver and cab details shown in the cancel dialog while a driver is approaching.
 */
data class DialogOpenData(
    val driverImageSignedUrl: String,
    val firstName: String,
    val licensePlate: String,
    val seats: String,
    val vehicleImage: String,
    val driverRating: String,
    val vehicleModel: String,
    val color: String,
    val driverPhoneNumber: String,
    val rideId: Int,
    val trips: String,
    val phoneNumber: String
)
