package com.solvoza.user.feature.triphistory.status

/**
 * The status value is the ride status the API sends; the text value is the filter label shown,
 * which upper-cased is the status filter of the rides request.
 */
sealed class TripStatus(
    val status : String,
    val text : String
) {

    data object Completed : TripStatus(
        status = "COMPLETED",
        text = "Completed"
    )

    data object Cancelled : TripStatus(
        status = "CANCELLED",
        text = "Cancelled"
    )

    data object Ongoing : TripStatus(
        status = "ONGOING",
        text = "Ongoing"
    )

    data object Requested : TripStatus(
        status = "REQUESTED",
        text = "Requested"
    )
}
