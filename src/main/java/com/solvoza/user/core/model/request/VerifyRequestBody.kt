/*
 * Carries the single token sent for checking, with no other fields.
 */
package com.solvoza.user.core.model.request

data class VerifyRequestBody(
    val token: String
)
