package com.solvoza.user.feature.booking

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.booking.RideHost.driver
import com.solvoza.user.feature.booking.RideHost.shows
import com.solvoza.user.feature.booking.RideHost.state
import com.solvoza.user.feature.booking.RideHost.waitForNode
import com.solvoza.user.feature.booking.RideHost.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Follow the assigned driver: the card, the arriving banner, calling, the polled location, about the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FollowDriverJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endRides() = RideHost.endRides()

    private fun polls(rideId: Int) = state(rideId)["driver_location_polls"].asInt

    @Test
    fun followsTheAssignedDriver() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100101")

        // The driver's card with the car and fare, and the banner with the ETA of the driver's route to the pickup.
        compose.waitForNode(RideHost.arrivingBanner)
        val driver = driver(id)
        val car = driver["car"].asJsonObject
        compose.waitForNode(hasText(driver["full_name"].asString))
        assertTrue(compose.shows(hasText(car["registration_number"].asString)))
        assertTrue(compose.shows(hasText(car["company"].asString + " | " + car["model_number"].asString)))
        assertTrue(compose.shows(hasText("₱" + state(id)["total"].asString)))

        compose.onNode(hasContentDescription("call btn")).performClick()
        val dial = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + driver["phone"].asString, dial.dataString)
        // On a device with no dialer the tap does nothing, and the ride goes on.
        shadowOf(AppHost.app).checkActivities(true)
        compose.onNode(hasContentDescription("call btn")).performClick()

        AppHost.standIn.step(id)
        compose.waitForNode(hasText("SolvoZa arrived"))

        compose.onNode(hasClickAction() and hasContentDescriptionExactly("") and hasAnySibling(hasText(driver["full_name"].asString))).performClick()
        compose.waitForNode(hasText("About Driver"))
        assertTrue(compose.shows(hasText(car["company"].asString + ", " + car["registration_number"].asString)))
    }

    @Test
    fun pollsTheDriverOnTheStaticFilesIntervals() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100102")
        compose.waitForNode(RideHost.arrivingBanner)

        // Before the pickup: every ride_confirmed_interval (5 s) of the app's clock, and not while the clock stands.
        val before = polls(id)
        Thread.sleep(1_000)
        AppHost.waitFor { true }
        assertEquals(before, polls(id))
        compose.await { polls(id) >= before + 2 }
        assertTrue(polls(id) <= before + 3)

        // Once the ride has started: at once, then every ride_started_interval, towards the drop-off.
        AppHost.standIn.step(id)
        AppHost.standIn.step(id)
        compose.waitForNode(hasText("Ride started"))
        val started = polls(id)
        compose.await { polls(id) >= started + 2 }
        assertTrue(compose.shows(hasText("Destination")))
    }
}
