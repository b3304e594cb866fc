/*
 * Response envelope whose data carries the nullable by_rider_id value.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class ReferralResponse(val error: Boolean, val message: String, val data: Data)
{
    data class Data(@SerializedName("by_rider_id") val byRiderId: Int?)
}
