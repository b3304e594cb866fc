package com.solvoza.user.dev

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.solvoza.user.dev.navigation.LoginNavHost

/**
 * The login activity's content: the login navigation graph, with the FCM token read from the
 * state LoginActivity fills in once Firebase returns it. Going offline opens the "no-connection"
 * route of the graph.
 */
@Composable
internal fun LoginContent(
    token: MutableState<String>,
    activity: LoginActivity,
    appState: SolvozaAppState,
    isOffline: Boolean,
    context: Context,
) {
    val isOfflineState = rememberUpdatedState(isOffline)
    LaunchedEffect(isOffline) {
        navigateIfOffline(appState, isOfflineState)
    }
    LoginNavHost(
        onClickBack = LoginBackPressAction(activity),
        appState = appState,
        isGpsEnabled = activity.isGpsEnabled,
        fcmToken = token.value,
        onLoginComplete = LoginMainLauncher(context, activity),
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    )
}
