/*
 * Holds a support ticket update's resolution flag and rider remarks, mapped by Gson to snake_case
 * JSON keys.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class UpdateTicketResponse(
        @SerializedName("is_query_resolved")        val isQueryResolved: Boolean? = null,
        @SerializedName("rider_remarks")            val riderRemarks: String? = null
)
