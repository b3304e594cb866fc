/*
 * Pairs one QuickActionScreens value with five navigation callbacks and, when invoked, runs only
 * the callback that matches that value.
 */
package com.solvoza.user.feature.profile.screens.profile

private class QuickActionNavigation(
    private val screens: QuickActionScreens,
    private val navToFavouritePlace: () -> Unit,
    private val navToMyTickets: () -> Unit,
    private val navToNotification: () -> Unit,
    private val navToPaymentsMethod: () -> Unit,
    private val navToReferAndEarn: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The branch is fixed by the screens value given at construction; for example, MyTickets
        // calls only navToMyTickets and none of the other four.
        when (screens) {
            QuickActionScreens.FavouritePlaces -> navToFavouritePlace.invoke()
            QuickActionScreens.MyTickets -> navToMyTickets.invoke()
            QuickActionScreens.Notification -> navToNotification.invoke()
            QuickActionScreens.PaymentsMethod -> navToPaymentsMethod.invoke()
            QuickActionScreens.ReferAndEarn -> navToReferAndEarn.invoke()
        }
    }
}
