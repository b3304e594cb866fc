/*
 * Gson request body carrying a single email verification id, serialized under
 * email_verification_id.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(
    @SerializedName("email_verification_id")
    val verificationId: String
)
