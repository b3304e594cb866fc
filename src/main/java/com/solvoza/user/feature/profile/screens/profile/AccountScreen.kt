/*
 * Account actions as singletons, each pairing a title with a SolvozaIcons Int icon, matched
 * exhaustively by a sealed when.
 */
package com.solvoza.user.feature.profile.screens.profile

import com.solvoza.user.core.ui.icon.SolvozaIcons

sealed class AccountScreen(val title: String, val icon: Int) {
    data object DeleteAccount: AccountScreen("Delete Account", SolvozaIcons.outlinedTrash)

    data object LogOut: AccountScreen("Log Out", SolvozaIcons.logout)
}
