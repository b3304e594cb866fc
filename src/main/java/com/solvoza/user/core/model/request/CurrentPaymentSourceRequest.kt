/*
 * Describes a payment source to make current; last4 keeps its own JSON key, while the other fields
 * use snake_case keys.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class CurrentPaymentSourceRequest(
    val last4: String?,
    @SerializedName("source_id")
    val sourceId: String?,
    @SerializedName("source_brand")
    val sourceBrand: String?,
    @SerializedName("payment_method")
    val paymentMethod: String
)
