/*
 * Session outcomes, of which checkSessionIsActive emits only LoggedIn or NotLoggedIn.
 */
package com.solvoza.user.core.util.session

sealed class SessionState {
    data object LoggedIn : SessionState()
    data object NotLoggedIn : SessionState()
    data object SessionInvalid : SessionState()
}
