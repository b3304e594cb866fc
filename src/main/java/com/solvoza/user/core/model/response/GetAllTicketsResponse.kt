/*
 * Support-ticket answer read from data, holding the ticket records and a total_count. Every ticket
 * field is nullable, so readers must null-check each one before use.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class GetAllTicketsResponse(
    @SerializedName("data")
    val data: Data
) {
    /**
     * totalCount is a separate server field and is not computed from the size of records.
     */
    data class Data(
        @SerializedName("records")
        val records: List<Tickets>,
        @SerializedName("total_count")
        val totalCount: Int
    )

    /**
     * status is INITIATED, UNDER_REVIEW or COMPLETED.
     */
    data class Tickets(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("ticket_id")
        val ticketId: String?,
        @SerializedName("subject")
        val subject: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("created_at")
        val createdAt: String?
    )
}
