/*
 * Holds parsed ride details: cab list, payment method, source id and payment source.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.request.CreateRideRequest

/**
 * Every field is nullable; the payment source reuses the PaymentSource type from the request
 * model.
 */
data class CreateRideSocketData(
    @SerializedName("cabs") val cabs: List<CabsItem>?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("source_id") val sourceId: String?,
    @SerializedName("payment_source") val paymentSource: CreateRideRequest.PaymentSource?
)
