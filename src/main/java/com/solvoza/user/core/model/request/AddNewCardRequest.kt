package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

/**
 * Card fields are sent as given: expMonth as "MM" and expYear as "yy".
 */
data class AddNewCardRequest(
    @SerializedName("source_type")
    val sourceType: String,
    @SerializedName("cardholder_name")
    val cardHolderName: String,
    @SerializedName("card_number")
    val cardNumber: String,
    @SerializedName("exp_month")
    val expMonth: String,
    @SerializedName("exp_year")
    val expYear: String,
    @SerializedName("cvc")
    val cvv: String
)
