/*
 * A generic reply that pairs an error flag with its message text.
 */
package com.solvoza.user.core.model

data class BasicResponse(
    val error: Boolean,
    val message: String
)
