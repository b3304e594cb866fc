/*
 * Ride-creation reply carrying error, message, refresh-token and syntax-error fields, with a
 * payload typed as CreateRideSocketData.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class CreateRideFareChangedResponse(
    @SerializedName("refresh_token"
    ) val refreshToken: Boolean = false,

    @SerializedName("data") val data: CreateRideSocketData,

    @SerializedName("syntax_error"
    ) val syntaxError: String = "",

    @SerializedName("error"
    ) val error: Boolean = false,

    @SerializedName("message"
    ) val message: String = ""
) {
    /**
     * Pairs a numeric error code with a revised ride fare; both are whole numbers that default to
     * zero.
     */
    data class Data(
        @SerializedName("error_code"
        ) val errorCode: Int = 0,

        @SerializedName("revised_ride_fare"
        ) val revisedRideFare: Int = 0
    )
}
