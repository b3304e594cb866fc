package com.solvoza.user.feature.booking

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.booking.RideHost.click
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
import org.robolectric.annotation.Config

/** After ride_completed, the fare summary and its breakup, a low then a high rating with chips and a comment, submit, home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RateDriverJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Cancels or ends each ride booked through RideHost, so its driver is free for the next test.
     */
    @After
    fun endRides() = RideHost.endRides()

    /**
     * Star nodes are taken in screen order by their content description, so n = 1 taps the first
     * star and n = 5 the fifth.
     */
    private fun star(n: Int) {
        compose.mainClock.advanceTimeBy(1_000) // a tap while the list still scrolls (to the focused comment box) only stops the scroll
        compose.onAllNodes(hasContentDescription("star rating"))[n - 1].performClick()
    }

    @Test
    fun ratesTheDriverAfterTheRide() {
        // With automatic advance off, the clock moves only when the test or its waits advance it;
        // the waits advance it in 100 ms steps.
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100301")
        compose.waitForNode(RideHost.arrivingBanner)
        repeat(3) { AppHost.standIn.step(id) }

        compose.waitForNode(hasText("How was the ride?"))
        val total = state(id)["total"].asString
        assertTrue(compose.shows(hasText("To Pay")))
        assertTrue(compose.shows(hasText("₱ $total")))
        // The breakup toggles: the first tap shows Ride Fare and the second hides it.
        compose.onNode(hasContentDescription("pay breakdown")).performClick()
        compose.waitForNode(hasText("Ride Fare"))
        compose.onNode(hasContentDescription("pay breakdown")).performClick()
        compose.await { !compose.shows(hasText("Ride Fare")) }

        star(1)
        compose.waitForNode(hasText("Rude behaviour"))
        compose.click("Rude behaviour")
        compose.click("Unsafe driving")
        compose.onNode(hasSetTextAction() and hasText("Type here...")).performTextInput("Drove through red lights")
        star(5)
        compose.waitForNode(hasText("Clean car"))
        compose.click("Clean car")
        compose.click("Smooth driving")
        compose.onNode(hasSetTextAction() and hasText("Type here...")).performTextInput("Spotless car, calm driver")
        compose.click("Submit")

        compose.await { !state(id)["rating"].isJsonNull }
        val rating = state(id)["rating"].asJsonObject
        assertEquals(5, rating["rating"].asInt)
        assertEquals("Spotless car, calm driver", rating["review"].asString)
        assertEquals("[2,3]", rating["compliment_ids"].toString())

        compose.waitForNode(hasText("Back to Home") and hasClickAction())
        compose.click("Back to Home")
        compose.waitForNode(hasText("What to call you"))
    }
}
