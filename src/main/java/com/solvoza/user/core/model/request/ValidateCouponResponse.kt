/*
 * Response wrapper holding an error flag, a message and the ValidateCoupon payload, with keys
 * matching the property names.
 */
package com.solvoza.user.core.model.request

data class ValidateCouponResponse(
    val error: Boolean,
    val message: String,
    val data: ValidateCoupon
)
