/*
 * Defines the three Compose navigation destinations for sign-in: requesting an OTP, verifying it
 * and the permission screen, plus helpers that navigate to the last two. Each NavGraphBuilder
 * extension registers a route and passes its callbacks straight to its screen, so the caller that
 * owns the NavController wires one step to the next.
 */
package com.solvoza.user.feature.auth.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.solvoza.user.core.util.model.SessionUser
import com.solvoza.user.feature.auth.screens.GetOTPScreen
import com.solvoza.user.feature.auth.screens.PermissionScreen
import com.solvoza.user.feature.auth.screens.VerifyOTPScreen

const val getOTPScreenRoute = "get-otp"

fun NavGraphBuilder.getOTPScreen(
    navigateToVerifyOTPScreen: (mobile: String, countryCode: String) -> Unit,
    modifier: Modifier = Modifier
) {
    composable(getOTPScreenRoute) {
        GetOTPScreen(
            onOTPSuccess = navigateToVerifyOTPScreen,
            modifier = modifier
        )
    }
}

const val codeArg = "code-arg"
const val mobileArg = "mobile-arg"
const val verifyOTPScreenRoute = "verify-otp"

/**
 * Puts countryCode in the first segment and mobile in the second, the order in which the
 * verifyOTPScreen route reads them as code-arg and mobile-arg; for example, 44 and 7700 yield
 * verify-otp/44/7700.
 */
fun navigateToVerifyOTPScreen(navController: NavController, mobile: String, countryCode: String) =
    navController.navigate("$verifyOTPScreenRoute/$countryCode/$mobile")

fun NavGraphBuilder.verifyOTPScreen(
    fcmToken: String,
    navigateToPermissionScreen: (SessionUser) -> Unit,
    onClickBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    composable(
        route = "$verifyOTPScreenRoute/{$codeArg}/{$mobileArg}",
        arguments = listOf(
            navArgument(codeArg) { type = NavType.StringType },
            navArgument(mobileArg) { type = NavType.StringType }
        )
    ) {
        // A missing argument becomes an empty string through orEmpty, so the screen never receives
        // null.
        VerifyOTPScreen(
            code = it.arguments?.getString(codeArg).orEmpty(),
            mobile = it.arguments?.getString(mobileArg).orEmpty(),
            onOTPSuccess = navigateToPermissionScreen,
            onNavigateToGetOTP = onClickBack,
            modifier = modifier,
            fcmToken = fcmToken
        )
    }
}

const val permissionScreenRoute = "permission-screen"

/**
 * With navOptions left null, navigation uses the default options.
 */
fun navigateToPermissionScreen(navController: NavController, navOptions: NavOptions? = null) =
    navController.navigate(permissionScreenRoute, navOptions)

fun NavGraphBuilder.permissionScreen(
    navigateToSelectFromMapScreen: () -> Unit,
    modifier: Modifier = Modifier
) {
    composable(permissionScreenRoute) {
        PermissionScreen(
            navToHome = navigateToSelectFromMapScreen,
            modifier = modifier
        )
    }
}
