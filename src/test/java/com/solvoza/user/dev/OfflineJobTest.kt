package com.solvoza.user.dev

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The no-connection screen while the device is offline; the onboarding map's prompt to turn GPS on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfflineJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    /** Home of a rider who names themself on the name sheet. */
    private fun home(phone: String) {
        AppHost.signIn(phone)
        AppHost.start()
        AppHost.answerNameSheet(compose, "Lea Cruz")
        waitForNode(hasText("Select from map"))
    }

    @Test
    fun offlineShowsNoConnectionUntilBackOnline() {
        compose.mainClock.autoAdvance = false
        home("9172000001")
        val connectivity = AppHost.app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!

        // The network is lost: home gives way to the no-connection page (the finished splash,
        // still created in this host, shows its own too).
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); count("Select from map") == 0 && count("Oops! no connection") > 0 }
        // Try Again does nothing while still offline.
        compose.onAllNodes(hasText("Try Again")).onLast().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        AppHost.waitFor { true }
        assertEquals(0, count("Select from map"))

        // Back online: Try Again returns to home.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        compose.mainClock.advanceTimeBy(500)
        AppHost.waitFor { true }
        compose.onAllNodes(hasText("Try Again")).onLast().performClick()
        waitForNode(hasText("Select from map"))
    }

    @Test
    fun gpsOffOnTheMapStepPromptsForLocationSettings() {
        compose.mainClock.autoAdvance = false
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's location switch is off.
        val location = AppHost.app.getSystemService(LocationManager::class.java)!!
        shadowOf(location).setLocationEnabled(false)
        AppHost.start()
        waitForNode(hasText("Get OTP"))

        // A new rider logs in and names themself, then goes on to the map step.
        val number = "9172000002"
        AppHost.logIn(compose, number)
        AppHost.answerNameSheet(compose, "Lea Cruz")
        compose.onNodeWithText("Choose Your Location").performClick()
        waitForNode(hasText("SELECT PICKUP LOCATION"))

        // The prompt to turn GPS on, whose link opens the location settings.
        waitForNode(hasText("Allow SolvoZa to turn on your phone GPS", substring = true))
        compose.onNodeWithText("Go to settings").performClick()
        AppHost.waitFor {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(AppHost.app).nextStartedActivity?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }

        // Location turned on in the settings, which tells the apps that the providers changed: the prompt goes.
        shadowOf(location).setLocationEnabled(true)
        AppHost.app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); count("Allow SolvoZa to turn on") == 0 }
    }
}
