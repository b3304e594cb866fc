package com.solvoza.user.feature.triphistory

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.gson.JsonParser
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.profile.RiderCalls
import com.solvoza.user.feature.profile.openTab
import com.solvoza.user.feature.profile.waitText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The HISTORY tab lists the rider's rides, loads the next page at the end, filters, and opens a ride's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TripHistoryJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val list get() = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Rizal Park, Manila")))
    private fun cards(status: String) = compose.onAllNodes(hasText(status) and hasText("Rizal Park, Manila")).fetchSemanticsNodes().size
    private fun filter(label: String) {
        compose.onNodeWithContentDescription("arrow down").performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.onAllNodes(hasText(label) and hasClickAction() and !hasText("Rizal Park, Manila")).onLast().performClick()
    }

    @Test
    fun listsPagesFiltersAndOpensARide() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160001")
        val cancelled = RiderCalls.ride(cancelled = true) // the oldest: on the second page of ten
        val rides = List(10) { RiderCalls.ride() }
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(0)
        compose.waitText("My Trips")
        compose.waitText("Completed")
        assertEquals(0, cards("Cancelled"))
        filter("All") // re-picking the shown filter keeps the first page

        // Scrolling on at the end of the first ten brings the next page: the cancelled ride.
        AppHost.waitFor {
            list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 150f) }
            compose.mainClock.advanceTimeBy(100)
            cards("Cancelled") == 1
        }
        // On to the end of the list: the last page (2 of 2) is asked for once, and none past it.
        repeat(15) {
            list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 60f) }
            compose.mainClock.advanceTimeBy(100)
            AppHost.waitFor { true }
        }
        check(cards("Completed") > 0) // the first page is still there

        // A filter shows only its rides; one with none shows the empty state.
        list.performScrollToIndex(0)
        filter("Cancelled")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); cards("Completed") == 0 && cards("Cancelled") == 1 }
        filter("Ongoing")
        compose.waitText("You're Trip List is empty.")

        // A completed ride opens its details.
        filter("Completed")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); cards("Completed") > 0 }
        compose.mainClock.advanceTimeBy(1000)
        compose.onAllNodes(hasText("Completed") and hasText("Rizal Park, Manila")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The detail's "Booking ID" row shows the ride's booking id, then the driver, route and fare.
        compose.waitText("Trip details")
        compose.waitText(JsonParser.parseString(AppHost.standIn.rideState(rides.last())).asJsonObject["booking_id"].asString)
        compose.waitText("Ayala Avenue, Makati")
        compose.waitText("Receipt")
        check(cancelled < rides.first())
        // Page 2 was asked for once, and no page past it (the list, the filters and the detail ask for page 1).
        val pages = AppHost.standIn.historyPages("+639171160001")
        assertEquals(listOf(2), pages.filter { it != 1 })
    }
}
