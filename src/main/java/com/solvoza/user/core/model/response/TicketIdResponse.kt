/*
 * Gson-mapped models for a ticket response: an envelope with an error flag, message, refresh-token
 * flag and syntax-error text wraps one ticket payload. The payload nests rider details and a
 * status-tracker list, reusing one person shape for rider and admin. JSON keys come from
 * @SerializedName, or otherwise the property name.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope; every field except data has a default value.
 */
data class TicketIdResponse(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: Data,
    @SerializedName("refresh_token") val refreshToken: Boolean = false,
    @SerializedName("syntax_error") val syntaxError: String = ""
) {
    /**
     * One ticket record; riderDetails and ticketStatusTracker are non-null types, while the other
     * fields are nullable.
     */
    data class Data(
        val id: Int? = null,
        val subject: String? = null,
        val description: String? = null,
        @SerializedName("is_query_resolved") val isQueryResolved: Boolean? = null,
        val remarks: String? = null,
        @SerializedName("reopen_count") val reopenCount: Int?,
        val status: String? = null,
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("rider_details") val riderDetails: PersonalDetails,
        @SerializedName("ticket_id") val ticketId: String? = null,
        @SerializedName("ticket_id_here") val ticketIdHere: String? = null,
        @SerializedName("ticket_status_tracker") val ticketStatusTracker: List<TicketStatusTracker>
    )


    /**
     * Shared by riderDetails and each tracker entry's adminDetails.
     */
    data class PersonalDetails(
        val id: Int?,
        @SerializedName("full_name") val fullName: String?,
        @SerializedName("profile_pic_url") val profilePicUrl: String?
    )

    /**
     * One status-history entry; status is its only var, so it can be reassigned after parsing.
     */
    data class TicketStatusTracker(
        val id: Int?,
        var status: String?,
        @SerializedName("rider_remarks") val riderRemarks: String?,
        @SerializedName("admin_remarks") val adminRemarks: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("admin_details") val adminDetails: PersonalDetails?,
        @SerializedName("admin_assets") val adminAssets: List<String>?
    )


}
