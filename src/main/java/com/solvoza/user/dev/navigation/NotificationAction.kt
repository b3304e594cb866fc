/*
 * Builds a no-argument callback that, when invoked, sends the captured controller to the
 * notification screen.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.profile.navigation.navigateToNotificationScreen

@Suppress("FunctionName")
internal fun NotificationAction(navController: NavHostController): () -> Unit = {
    navController.navigateToNotificationScreen()
}
