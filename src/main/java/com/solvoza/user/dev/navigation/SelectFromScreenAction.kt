/*
 * Turns the controller into a five-argument callback that forwards everything to the select-from
 * screen navigation.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.booking.navigation.navigateToSelectFromScreen

/**
 * Arguments are forwarded unchanged, in the same positional order.
 */
@Suppress("FunctionName")
internal fun SelectFromScreenAction(
    navController: NavHostController,
): (String, String, Boolean, Boolean, Boolean) -> Unit = { lat, lng, isFromServiceLocationScreen, isFromSwipeScreen, stopIdle ->
    navController.navigateToSelectFromScreen(
        lat, lng, isFromServiceLocationScreen, isFromSwipeScreen, stopIdle,
    )
}
