/*
 * Top-level coupon reply with an error flag, a message and optional coupon records.
 */
package com.solvoza.user.core.model.response

data class CouponResponse(
  val error: Boolean,
  val message: String,
  val data: CouponRecord? = null,
)
