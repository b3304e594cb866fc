/*
 * Gson-mapped response for a user's saved payment cards: an envelope with an error flag and a
 * message wraps Data, which carries the card Records together with the selected payment method and
 * payment source.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.request.CreateRideRequest

data class AddedCardsResponse(
    val error: Boolean,
    val message: String,
    val data: Data
) {
    data class Data(
        val records: List<Record>,
        @SerializedName("total_count")
        val totalCount: Int?,
        @SerializedName("payment_method")
        val paymentMethod: String?,
        @SerializedName("payment_source")
        val paymentSource: CreateRideRequest.PaymentSource?
    )

    /**
     * One saved card; every field is nullable, so callers must handle keys missing from the JSON,
     * and the expiry month and year arrive as strings.
     */
    data class Record(
        val id: String?,
        @SerializedName("source_type")
        val sourceType: String?,
        @SerializedName("source_brand")
        val sourceBrand: String?,
        @SerializedName("cardholder_name")
        val cardHolderName: String?,
        val last4: String?,
        @SerializedName("exp_year")
        val expYear: String?,
        @SerializedName("exp_month")
        val expMonth: String?,
        @SerializedName("is_auto_debit")
        val isAutoDebit: Boolean?,
        @SerializedName("magpie_source_id")
        val sourceId: String?
    )
}
