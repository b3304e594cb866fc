/*
 * Builds the main screen's Compose tree: a Scaffold with a bottom bar, and a body that picks one
 * branch per composition. While the view model reports loading, only a spinner shows. Otherwise it
 * starts an offline check, then shows a blocked screen for blocked or deleted accounts. Signed-in
 * users with a session get the navigation host, and anyone else is sent to LoginActivity. Every
 * ride, driver and chat value is a MutableState passed in from outside, and these same holders are
 * forwarded to the ride-created handler, so both sides share them.
 */
package com.solvoza.user.dev

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.solvoza.user.core.util.session.SessionState
import com.solvoza.user.dev.navigation.SolvozaNavHost
import com.solvoza.user.dev.screens.BlockedUser

internal class MainActivityContent(
    private val appState: SolvozaAppState,
    private val activity: MainActivity,
    private val accountStatus: String,
    private val accessToken: String,
    private val refreshToken: String,
    private val emailCode: String?,
    private val context: Context,
    private val isOffline: State<Boolean>,
    private val pickup: MutableState<String>,
    private val dropoff: MutableState<String>,
    private val bookingId: MutableState<String>,
    private val stop: MutableState<String>,
    private val linkToShare: MutableState<String>,
    private val bannerUrl: MutableState<String>,
    private val rideId: MutableState<Int>,
    private val paymentUrl: MutableState<String>,
    private val carType: MutableState<String>,
    private val name: MutableState<String>,
    private val vehicleName: MutableState<String>,
    private val vehicleNumber: MutableState<String>,
    private val fare: MutableState<String>,
    private val avgRating: MutableState<String>,
    private val carColor: MutableState<String>,
    private val caseId: MutableState<String>,
    private val caseTitle: MutableState<String>,
    private val driverId: MutableState<Int>,
    private val chatToken: MutableState<String>,
    private val chatWebSocket: MutableState<String>,
    private val finalEta: MutableState<String>,
    private val modelNumber: MutableState<String>,
    private val phone: MutableState<String>,
    private val driverProfileUrl: MutableState<String>,
    private val driverSince: MutableState<String>,
    private val noOfTrips: MutableState<Int>,
    private val ltfrbNumber: MutableState<String>,
    private val navController: NavHostController,
    private val couponDiscount: MutableState<String>,
    private val rideCreatedApiCalled: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Zero contentWindowInsets stops Scaffold from padding the body for system bars, so
        // innerPadding covers only what the bottom bar takes. Consuming that padding lets
        // navigationBarsPadding add only the part of the navigation-bar inset not already covered.
        Scaffold(
            bottomBar = { BottomBarContent(appState, activity)() },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { innerPadding ->
            val modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .navigationBarsPadding()

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // While this is true, nothing else in the body is composed, so the offline effect,
                // the account-status check and the login redirect all wait until loading ends.
                if (activity.solvoZaViewModel.isLoading.value) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator(color = Color(0xFF043A87))
                    }
                } else {
                    // The LaunchedEffect is keyed on the current Boolean, so each change (for
                    // example false to true) cancels the running block and calls navigateIfOffline
                    // again with the same State object.
                    val isOfflineState = isOffline
                    LaunchedEffect(isOfflineState.value) {
                        navigateIfOffline(appState, isOfflineState)
                    }

                    // Only whole-word matches count, ignoring case: "BLOCKED" or "Delete" show
                    // BlockedUser, while "deleted" or an empty status fall through to the session
                    // check.
                    if (accountStatus.equals("blocked", ignoreCase = true) ||
                        accountStatus.equals("delete", ignoreCase = true)
                    ) {
                        BlockedUser(accountStatus)
                    } else {
                        // All three conditions must hold. An empty access or refresh token, or a
                        // session state of SessionInvalid, takes the login-redirect branch
                        // instead.
                        if (accessToken.isNotEmpty() && refreshToken.isNotEmpty() &&
                            activity.solvoZaViewModel.sessionState.value != SessionState.SessionInvalid
                        ) {
                            // fullName is read here during composition, and its value is passed as
                            // a plain String to the nav host.
                            val fullName = activity.solvoZaViewModel.fullName.value
                            // A new RideCreatedHandler is built on every recomposition of this
                            // branch. It receives the same MutableState holders this class was
                            // given, so any value it sets is visible to whoever created them. The
                            // confirm action is NoOpAction, and a null emailCode is passed on as
                            // "".
                            SolvozaNavHost(
                                isGpsEnabled = activity.isGpsEnabled,
                                appState = appState,
                                homeScreenViewModel = activity.homeViewModel,
                                context = context,
                                onConfirmRide = RideCreatedHandler(
                                    pickup = pickup,
                                    dropoff = dropoff,
                                    bookingId = bookingId,
                                    stop = stop,
                                    linkToShare = linkToShare,
                                    bannerUrl = bannerUrl,
                                    activity = activity,
                                    rideId = rideId,
                                    paymentUrl = paymentUrl,
                                    carType = carType,
                                    name = name,
                                    vehicleName = vehicleName,
                                    vehicleNumber = vehicleNumber,
                                    fare = fare,
                                    avgRating = avgRating,
                                    carColor = carColor,
                                    caseId = caseId,
                                    caseTitle = caseTitle,
                                    driverId = driverId,
                                    chatToken = chatToken,
                                    chatWebSocket = chatWebSocket,
                                    finalEta = finalEta,
                                    modelNumber = modelNumber,
                                    phone = phone,
                                    driverProfileUrl = driverProfileUrl,
                                    driverSince = driverSince,
                                    noOfTrips = noOfTrips,
                                    ltfrbNumber = ltfrbNumber,
                                    navController = navController,
                                    couponDiscount = couponDiscount,
                                    rideCreatedApiCalled = rideCreatedApiCalled,
                                    context = context,
                                ),
                                modifier = Modifier,
                                onLogoutClick = LogoutAction(activity, context),
                                onDeleteClick = DeleteAccountAction(activity, context),
                                onConfirmClick = NoOpAction,
                                bookingViewModel = activity.bookingViewModel,
                                emailCode = emailCode ?: "",
                                fullName = fullName,
                            )
                        } else {
                            // No session tokens: send the user back to the login screen.
                            LaunchedEffect(Unit) {
                            // FLAG_ACTIVITY_CLEAR_TOP makes Android drop any activities above an
                            // existing LoginActivity in the task instead of stacking a second
                            // copy.
                            val intent = Intent(context, LoginActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            // Keyed on Unit, this runs once each time the branch enters
                            // composition. finish() then removes this activity, so pressing back
                            // from login cannot return to it.
                            activity.startActivity(intent)
                            activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
