/*
 * Response envelope for retrying a payment, whose data holds an optional payment_url string.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RetryPaymentResponse(val error: Boolean, val message: String, val data: Data)
{
    data class Data(@SerializedName("payment_url") val paymentUrl: String?)
}
