/*
 * Builds the login navigation graph: phone entry leads to OTP verification, which sends the user
 * either to the permission screen and then map onboarding, or to a status screen for deleted or
 * blocked accounts. Both exits from verification pop "get-otp" inclusively, so pressing back
 * cannot return to the login steps. accountStatus is the only state shared between destinations:
 * it is written just before navigating to "deleted" and read by that route.
 */
package com.solvoza.user.dev.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.solvoza.user.dev.SolvozaAppState
import com.solvoza.user.dev.screens.BlockedUser
import com.solvoza.user.dev.screens.NoConnectionScreen
import com.solvoza.user.feature.auth.navigation.getOTPScreen
import com.solvoza.user.feature.auth.navigation.navigateToPermissionScreen
import com.solvoza.user.feature.auth.navigation.navigateToVerifyOTPScreen
import com.solvoza.user.feature.auth.navigation.permissionScreen
import com.solvoza.user.feature.auth.navigation.verifyOTPScreen
import com.solvoza.user.feature.profile.navigation.privacyPolicyScreen
import com.solvoza.user.feature.profile.navigation.termsAndConditionScreen

@Composable
fun LoginNavHost(
    onClickBack: () -> Unit,
    appState: SolvozaAppState,
    isGpsEnabled: Boolean,
    fcmToken: String,
    onLoginComplete: () -> Unit,
    modifier: Modifier = Modifier,
    startDestinations: String = "get-otp"
) {

    val navController = appState.navController
    // The status of the last login, shown by the "deleted" screen.
    var accountStatus by rememberSaveable { mutableStateOf("") }

    NavHost(
        startDestination = startDestinations,
        navController = navController) {

        // Terms and privacy screens simply pop back to whichever screen opened them.
        termsAndConditionScreen {
            navController.popBackStack()
        }
        privacyPolicyScreen {
            navController.popBackStack()
        }
        getOTPScreen(
            navigateToVerifyOTPScreen = { mobile, countryCode ->
                navigateToVerifyOTPScreen(navController, mobile, countryCode)
            },
            modifier = modifier
        )
        verifyOTPScreen(
            fcmToken = fcmToken,
            navigateToPermissionScreen = {
                // Deleted or blocked accounts go to the "deleted" screen instead of onboarding
                if (!it.accountStatus.equals("delete", true) &&
                    !it.accountStatus.equals("blocked", true)
                )
                    navigateToPermissionScreen(navController,
                        navOptions {
                            // Inclusive popUpTo removes "get-otp" and everything above it,
                            // including the verify screen.
                            popUpTo("get-otp") { inclusive = true }
                        }
                    )
                else {
                    // This must be set before navigating, because BlockedUser reads it when the
                    // route composes.
                    accountStatus = it.accountStatus.orEmpty()
                    navController.navigate("deleted")
                    {
                        popUpTo("get-otp") { inclusive = true }
                    }
                }
            },
            onClickBack = onClickBack,
            modifier = modifier
        )
        onboardingSelectFromMap(
            isGpsEnabled = isGpsEnabled,
            onLoginComplete = onLoginComplete
        )

        permissionScreen(
            navigateToSelectFromMapScreen = {
                navigateToOnboardingSelectFromMap(navController)
            },
            modifier = modifier
        )

        composable("deleted") {
            BlockedUser(accountStatus)
        }

        // Its callback pops back to the screen that was showing before the connection was lost.
        composable("no-connection") {
            NoConnectionScreen(appState, {
                navController.popBackStack()
            }, modifier)
        }
    }
}
