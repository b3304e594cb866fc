/*
 * Lists the main app destinations, each paired with an integer icon reference from SolvozaIcons.
 */
package com.solvoza.user.dev.navigation

import com.solvoza.user.core.ui.icon.SolvozaIcons

enum class MainDestinations(
    val icon: Int,
) {
    HISTORY(SolvozaIcons.tripHistory),
    HOME(SolvozaIcons.appLogo),
    PROFILE(SolvozaIcons.userProfileIcon)
}
