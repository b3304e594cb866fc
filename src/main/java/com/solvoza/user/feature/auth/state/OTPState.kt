/*
 * Tracks an OTP request; success keeps the mobile number and session ID, failure keeps an error
 * message.
 */
package com.solvoza.user.feature.auth.state

sealed class OTPState {
    data object NotStarted: OTPState()
    data class Success(val mobileNumber: String, val sessionID: String): OTPState()
    data object Loading: OTPState()
    data class Failure(val errorMessage: String): OTPState()
}
