package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

class StaticFileResponse {

    /**
     * Gson fills these from JSON; any absent key leaves its field null, so callers must null-check
     * each.
     */
    data class OtherPayment(
        val icon: String?,
        @SerializedName("render_name")
        val renderName: String?,
        @SerializedName("render_desc")
        val renderDesc: String?,
        @SerializedName("payment_method")
        val paymentMethod: String?
    )
}
