/*
 * Defines the fixed set of profile quick actions, each pairing a display title with an icon value
 * taken from SolvozaIcons.
 */
package com.solvoza.user.feature.profile.screens.profile

import com.solvoza.user.core.ui.icon.SolvozaIcons

/**
 * Because the class is sealed, the five objects below are its only subtypes, so a when over
 * QuickActionScreens can be exhaustive with no else branch.
 */
sealed class QuickActionScreens(
    val title: String,
    val icon: Int
) {
    data object FavouritePlaces : QuickActionScreens("Favorite Places", SolvozaIcons.favPlaces)
    data object PaymentsMethod : QuickActionScreens("Payments Method", SolvozaIcons.payments)
    data object MyTickets : QuickActionScreens("My Tickets", SolvozaIcons.ticket)
    data object Notification : QuickActionScreens("Notifications", SolvozaIcons.bell)
    data object ReferAndEarn : QuickActionScreens("Refer & Earn", SolvozaIcons.share)
}
