/*
 * Response envelope for a paged referral transaction history, with error and message beside the
 * data. Gson maps the snake_case JSON keys onto the nested Data and Record fields.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class ReferTransactionHistory(val error: Boolean, val message: String, val data: Data)
{
    /**
     * Paging fields such as page and totalPages are nullable, so callers must handle their
     * absence.
     */
    data class Data(val records: List<Record> = emptyList(),
                    @SerializedName("total_count") val totalCount: Int?,
                    @SerializedName("total_pages") val totalPages: Int?,
                    val limit: Int?, val page: Int?)

    /**
     * transactionValue is parsed as an integer, while createdAt is kept as an unparsed string.
     */
    data class Record(@SerializedName("transaction_title") val transactionTitle: String?,
                      @SerializedName("transaction_type") val transactionType: String?,
                      @SerializedName("transaction_value") val transactionValue: Int?,
                      @SerializedName("created_at") val createdAt: String?)
}
