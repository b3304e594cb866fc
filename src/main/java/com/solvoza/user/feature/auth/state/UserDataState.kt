/*
 * Tracks loading of user data: loading, success holding the platform's autofill UserData, or no
 * logged-in user.
 */
package com.solvoza.user.feature.auth.state

import android.service.autofill.UserData

sealed class UserDataState{
    data object Loading: UserDataState()
    data class Success(val userData: UserData): UserDataState()
    data object NotLoggedIn : UserDataState()
}
