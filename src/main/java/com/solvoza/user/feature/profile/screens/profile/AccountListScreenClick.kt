/*
 * Click handler for one Account list entry: delete and log out each forward to the matching
 * callback passed in by the caller.
 */
package com.solvoza.user.feature.profile.screens.profile

class AccountListScreenClick(
    private val screen: AccountScreen,
    private val onDeleteClick: () -> Unit,
    private val onLogOutClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        when(screen) {
            AccountScreen.DeleteAccount -> onDeleteClick()
            AccountScreen.LogOut -> onLogOutClick()
        }
    }
}
