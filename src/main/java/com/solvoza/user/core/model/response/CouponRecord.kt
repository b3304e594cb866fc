/*
 * Wraps the coupon list sent under the records JSON key.
 */
package com.solvoza.user.core.model.response

data class CouponRecord(
  val records: List<Coupon>? = emptyList(),
)
