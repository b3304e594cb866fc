/*
 * Tracks a verification attempt: not started, loading, success carrying the SessionUser, or
 * failure with an error message.
 */
package com.solvoza.user.feature.auth.state

import com.solvoza.user.core.util.model.SessionUser

sealed class VerifyState{
    data object NotStarted: VerifyState()
    data class Success(val sessionUser: SessionUser): VerifyState()
    data object Loading: VerifyState()
    data class Failure(val errorMessage: String): VerifyState()
}
