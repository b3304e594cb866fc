package com.solvoza.user.dev.state

/**
 * Where the splash screen goes next, decided by SplashViewModel from the session check.
 */
sealed class SplashState {
    data object NavigateToHomeScreen : SplashState()
    data object NavigateToLoginScreen : SplashState()
    data object NavigateToOnBoardingScreen : SplashState()
}
