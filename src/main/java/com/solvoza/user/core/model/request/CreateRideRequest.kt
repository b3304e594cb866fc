package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields left null (stops, coupon, payment source) are omitted from the JSON.
 */
data class CreateRideRequest(
    @SerializedName("ride_fare")
    val rideFare: Double,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("dropoff_location")
    val dropoffLocation: DropoffLocation,
    @SerializedName("pickup_location")
    val pickupLocation: PickupLocation,
    @SerializedName("cab_type")
    val rideCategory: String,
    @SerializedName("rider_fcm")
    val riderFCMToken: String,
    @SerializedName("stops")
    val stopsList: List<PickupLocation>?,
    @SerializedName("coupon_code")
    val coupon: String?,
    @SerializedName("payment_source")
    val paymentSource: PaymentSource?,
    @SerializedName("is_points_applied")
    val pointsButtonClicked: Boolean
) {
    /**
     * The saved card a card ride is paid with; also the payment source the server reports back.
     */
    data class PaymentSource(
        val last4: String?,
        @SerializedName("source_id")
        val sourceId: String?,
        @SerializedName("source_brand")
        val sourceBrand: String?
    )
}
