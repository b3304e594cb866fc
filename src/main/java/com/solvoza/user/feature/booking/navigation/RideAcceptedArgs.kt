/*
 * Carries the arguments for a screen showing an accepted ride, read out of navigation saved state
 * into one typed value. The secondary constructor reads every field from a SavedStateHandle by its
 * string key, so those keys must match the ones the navigation route writes. A key absent from the
 * handle leaves its field null.
 */
package com.solvoza.user.feature.booking.navigation

import androidx.lifecycle.SavedStateHandle

/**
 * Every field is nullable, so the value can be built from whatever subset of arguments was
 * supplied; being a data class gives it value equality and copy.
 */
data class RideAcceptedArgs(
    val pickUp: String?,
    val dropOff: String?,
    val name: String?,
    val vehicleName: String?,
    val vehicleNumber: String?,
    val fare: String?,
    val angRating: String?,
    val isCabArrived: Boolean?,
    val rideId: Int?,
    val bookingId: String?,
    val driverId : Int?,
    val isFromOngoingApi: Boolean?,
    val rideWebSocketId: String?,
    val driverArrived: Boolean?,
    val finalEta: String?,
    val phone: String?,
    val chatToken: String?,
    val chatWebSocket: String?,
    val stop: String?,
    val status: String?,
    val driverImage: String?,
    val driverSince: String?,
    val totalCompletedRides: Int?,
    val ltfrbNumer: String?,
    val coupon: String?,
    val linkToShare: String?,
    val bannerUrl: String?,
    val carType: String?,
    val carColor: String?,
    val caseId: String?,
    val caseTitle: String?,
    val modelNumber: String?
) {
    /**
     * Each lookup takes its type from the parameter it fills, so a value stored under a key as
     * another type throws ClassCastException here. Keys differ from property names, for example
     * avg_rating feeds angRating, so a rename must change both sides.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        pickUp = savedStateHandle["pickup"],
        dropOff = savedStateHandle["dropoff"],
        name = savedStateHandle["name"],
        vehicleName = savedStateHandle["vehicle_name"],
        vehicleNumber = savedStateHandle["vehicle_number"],
        fare = savedStateHandle["fare"],
        angRating = savedStateHandle["avg_rating"],
        isCabArrived = savedStateHandle["cab_arrived"],
        rideId = savedStateHandle["rideId"],
        bookingId = savedStateHandle["booking_id_arg"],
        driverId= savedStateHandle["driverId"],
        isFromOngoingApi = savedStateHandle["ongoing-ride"],
        rideWebSocketId = savedStateHandle["ride_webSocketId"],
        driverArrived = savedStateHandle["driver_arrived"],
        finalEta = savedStateHandle["final_eta"],
        phone = savedStateHandle["phone_arg"],
        chatToken = savedStateHandle["chatToken"],
        chatWebSocket = savedStateHandle["chatWebsocket"],
        stop = savedStateHandle["stop_arg"],
        status = savedStateHandle["status_arg"],
        driverImage = savedStateHandle["profile_pic_arg"],
        driverSince = savedStateHandle["since"],
        totalCompletedRides = savedStateHandle["no_of_trips"],
        ltfrbNumer = savedStateHandle["ltfrb"],
        coupon = savedStateHandle["coupon"],
        linkToShare = savedStateHandle["link_to_share_arg"],
        bannerUrl = savedStateHandle["banner_url_arg"],
        carType = savedStateHandle["car-type"],
        carColor = savedStateHandle["carColor"],
        caseId = savedStateHandle["caseId"],
        caseTitle = savedStateHandle["caseIdTitle"],
        modelNumber = savedStateHandle["model-number"]
    )
}
