package com.solvoza.user.feature.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.solvoza.user.dev.AppHost
import com.solvoza.user.dev.DeviceLocation
import com.solvoza.user.dev.DeviceMap
import com.solvoza.user.dev.MainActivity
import com.solvoza.user.feature.booking.DeviceGeocoder
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After a new rider's OTP, the permission page, the name and referral sheet, the map step, then home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [DeviceLocation::class, DeviceMap::class, DeviceGeocoder::class])
class OnboardingJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    private fun rider(phone: String) = JsonParser.parseString(AppHost.standIn.riderState(phone)).asJsonObject

    @Test
    fun newRiderIsOnboardedToHome() {
        compose.mainClock.autoAdvance = false
        // A rider who invites the new one.
        AppHost.signIn("9171130001")
        val referrerCode = rider("+639171130001")["referral_code"].asString
        AppHost.app.getSharedPreferences("solvoza-consumer-prefs", 0).edit().clear().commit()
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppHost.start()
        DeviceMap.install()
        waitForNode(hasText("Get OTP"))

        val number = "9171130002"
        AppHost.logIn(compose, number)

        // The permission page, with the name sheet over it for a rider without a name.
        waitForNode(hasText("What to call you"))
        compose.onNode(hasSetTextAction() and hasText("Your full name")).performTextInput("Maria Santos")
        // A code no rider has: the sheet says so and Next keeps it open.
        compose.onNode(hasSetTextAction() and hasText("Referral code (optional)", substring = true)).performTextInput("ZZZZ2222")
        waitForNode(hasText("Invalid referral code"))
        compose.onNodeWithText("Next").performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("What to call you").assertExists()
        // The inviting rider's code: accepted, and Next saves the name with it.
        compose.onNode(hasSetTextAction() and hasText("ZZZZ2222")).performTextReplacement(referrerCode)
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Invalid referral code")).fetchSemanticsNodes().isEmpty() }
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Next").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); rider("+63$number")["full_name"].let { !it.isJsonNull } }
        assertEquals("Maria Santos", rider("+63$number")["full_name"].asString)
        assertEquals(referrerCode, rider("+63$number")["referred_by"].asString)
        compose.onNodeWithText("What to call you").assertDoesNotExist()

        // Location access is granted but no GPS fix yet: the map opens all the same; once a fix comes, LOCATE ME goes to it.
        DeviceGeocoder.address = Address(Locale.US).apply { locality = "Makati"; setAddressLine(0, "Ayala Avenue, Makati") }
        compose.onNodeWithText("Choose Your Location").performClick()
        waitForNode(hasText("SELECT PICKUP LOCATION"))
        compose.onNodeWithText("Allow SolvoZa to turn on", substring = true).assertDoesNotExist()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 14.5547; longitude = 121.0244; time = System.currentTimeMillis() }
        shadowOf(AppHost.app.getSystemService(LocationManager::class.java)!!).simulateLocation(fix)
        compose.onNodeWithText("LOCATE ME").performClick()
        waitForNode(hasText("Ayala Avenue, Makati"))
        waitForNode(hasText("Confirm Location") and isEnabled())
        compose.onNodeWithText("Confirm Location").performClick()

        // The fix is kept as the rider's last location, and MainActivity opens on home.
        var main: Intent? = null
        AppHost.waitFor {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }?.also { main = it } != null
        }
        val prefs = AppHost.app.getSharedPreferences("solvoza-consumer-prefs", 0)
        assertEquals("14.5547,121.0244", prefs.getString("lat", "") + "," + prefs.getString("long", ""))
        ActivityScenario.launch<Activity>(main!!)
        waitForNode(hasText("Select from map"))
    }
}
