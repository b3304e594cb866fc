package com.solvoza.user.feature.booking

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.solvoza.user.dev.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Book and get matched; cancel while searching, and the no-driver answers; back into a ride after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BookingJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val rider = RiderSteps(compose)
    private var phone = ""

    @After
    fun freeTheDriver() {
        rider.main.close()
        AppHost.standIn.setFreeDrivers(Int.MAX_VALUE)
        rider.finishRide(phone)
    }

    /** Home, Rizal Park as the drop-off from the where-to list, then the booking screen's cab list. */
    private fun toCabList(number: String) {
        phone = number
        rider.startNamed(phone)
        rider.openWhereTo()
        rider.click("Rizal Park")
        rider.waitForShown("Select your SolvoZa")
    }

    @Test
    fun booksACabAndGetsItsDriver() {
        toCabList("9171181001")
        // The rider socket's cab_data: every cab type with its fare.
        compose.onNode(hasText("Taxi") and hasText("₱ ", substring = true)).assertIsDisplayed()
        compose.onNode(hasText("Compact") and hasText("₱ ", substring = true)).assertIsDisplayed()

        val rideId = rider.book("Compact", phone)
        assertTrue(AppHost.standIn.rideState(rideId).contains("\"cab_type\":\"COMPACT\""))
        assertTrue(AppHost.standIn.rideState(rideId).contains("\"status\":\"REQUESTED\""))

        // The stand-in assigns a Compact driver: driver_data on the ride room brings the confirm-ride screen.
        assertEquals("ASSIGNED", AppHost.standIn.step(rideId))
        rider.waitForText("Ride confirmed")
        compose.onAllNodes(hasText("Jomar Reyes").or(hasText("Angelica Cruz")))[0].assertIsDisplayed()
        compose.onNodeWithText("Rizal Park, Roxas Blvd, Ermita, Manila").assertExists()
    }

    @Test
    fun aSwipeReleasedPastTheThresholdBooks() {
        toCabList("9171181009")
        rider.click("Compact")
        // A quick swipe let go at 70 % of the handle's 311 px travel (plus the 8 px touch slop) settles at the end.
        compose.onAllNodes(hasText("Swipe to SolvoZa"))[0].performTouchInput { swipeRight(startX = 0f, endX = 311f * 0.7f + 8f) }
        rider.waitForText("Cancel search")
    }

    @Test
    fun cancelsWhileSearching() {
        toCabList("9171181002")
        val rideId = rider.book("Compact", phone)

        rider.click("Cancel search")
        compose.onNodeWithText("The Following Action Will Cancel Ride Search").assertIsDisplayed()
        rider.click("Yes")

        rider.waitForText("what's your location?")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.rideState(rideId).contains("\"status\":\"CANCELLED\"") }
        assertTrue(AppHost.standIn.rideState(rideId).contains("\"cancelled_by\":\"RIDER\""))
    }

    @Test
    fun noDriverThenAnyAvailableCab() {
        toCabList("9171181003")
        // No driver on duty: driver_not_found, and finding-ride offers retry or home.
        AppHost.standIn.setFreeDrivers(0)
        val first = rider.book("Compact", phone)
        AppHost.standIn.step(first)
        rider.waitForShown("No driver found")

        // Only the taxis on duty: the retry books again and any_available_cab offers the taxi.
        AppHost.standIn.setFreeDrivers(2)
        rider.click("Retry")
        var second: Int? = null
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.activeRide("+63$phone")?.also { second = it } != null }
        AppHost.standIn.step(second!!)
        rider.waitForShown("No cab of your choice is free")
        assertTrue(rider.shown("Taxi"))
    }

    @Test
    fun restartDuringARideComesBackToIt() {
        toCabList("9171181004")
        val rideId = rider.book("Compact", phone)
        AppHost.standIn.step(rideId)
        rider.waitForText("Ride confirmed")

        // The app is closed and opened again: home finds the ongoing ride and goes back into it.
        rider.main.close()
        rider.main = AppHost.start()
        rider.waitForText("Ride confirmed")
        compose.onAllNodes(hasText("Jomar Reyes").or(hasText("Angelica Cruz")))[0].assertIsDisplayed()
    }
}
