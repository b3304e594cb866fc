/*
 * Gson maps the JSON reply for a page of notifications onto these classes, using the
 * SerializedName keys for snake_case fields; the top-level data holds one Notification page whose
 * records are NotificationRecord items.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class NotificationResponse (
    val error: Boolean,
    val message: String,
    val data: Notification,
    @SerializedName("refresh_token")
    val refreshToken: String,
){
    data class Notification(
        val records:List<NotificationRecord>,
        @SerializedName("total_count")
        val totalCount: Int,
        @SerializedName("total_pages")
        val totalPages: Int,
        val limit: Int,
        val page: Int
        )
    /**
     * isSeen is a var, so a record can be marked seen after parsing; assetId is its only field
     * allowed to be null.
     */
    data class NotificationRecord(
        val id:Int,
        @SerializedName("created_at")
        val createdAt:String,
        val title:String,
        val body:String,
        val metadata: NotificationMetaData,
        @SerializedName("is_seen")
        var isSeen:Boolean,
        @SerializedName("rider_id")
        val riderId:Int,
        @SerializedName("asset_id")
        val assetId:String?
    )

}
