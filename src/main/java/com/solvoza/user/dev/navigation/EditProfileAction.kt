/*
 * Builds a no-argument callback that, when invoked, sends the captured controller to the edit
 * profile screen.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.profile.navigation.navigateToEditProfileScreen

@Suppress("FunctionName")
internal fun EditProfileAction(navController: NavHostController): () -> Unit = {
    navController.navigateToEditProfileScreen()
}
