/*
 * Holds one coupon parsed by Gson from the server's JSON.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a missing key reads as null; names without an annotation must
 * match the JSON keys exactly.
 */
data class Coupon(
  val id: Int?,
  val code: String?,
  val title: String?,
  val desc: String?,
  @SerializedName("discount_type") val discountType: String?,
  @SerializedName("discount_value") val discountValue: Float?,
  @SerializedName("max_discount") val maxDiscount: Float?,
  @SerializedName("auto_apply") val autoApply: Boolean?,
  @SerializedName("tool_tip_text") val toolTipText: String?,
)
