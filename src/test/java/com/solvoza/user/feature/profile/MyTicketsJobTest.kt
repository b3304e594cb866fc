package com.solvoza.user.feature.profile

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22: My Tickets lists the rider's tickets by status; a resolved one is reopened, another confirmed resolved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyTicketsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { compose.mainClock.advanceTimeBy(500); AppHost.waitFor { true } }
    private fun ticket(id: Int) = RiderCalls.call("GET", "rider/ticket/$id/").getAsJsonObject("data")

    @Test
    fun listsTicketsReopensAndResolves() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160003")
        val reviewing = RiderCalls.ticket("Payment", "Charged twice")
        AppHost.standIn.reviewTicket(reviewing, "UNDER_REVIEW", "Looking into it")
        val reopen = RiderCalls.ticket("Driver", "Driver was late")
        AppHost.standIn.reviewTicket(reopen, "COMPLETED", "Driver warned")
        val confirm = RiderCalls.ticket("Lost item", "Left my umbrella")
        AppHost.standIn.reviewTicket(confirm, "COMPLETED", "Umbrella returned")
        val scenario = AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("My Tickets")
        compose.onNodeWithText("My Tickets").performClick()
        compose.waitText("Charged twice")
        settle()

        // Resolved: the rider's yes is recorded.
        compose.onAllNodes(hasText("Left my umbrella", substring = true)).onFirst().performClick()
        compose.waitText("Query resolved?")
        compose.onNodeWithText("yes").performClick()
        compose.waitText("Ticket Resolved!")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ticket(confirm)["is_query_resolved"].let { !it.isJsonNull && it.asBoolean } }
        scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Driver was late")
        settle(); settle()
        // Not resolved: the reason is sent and the ticket is under review again.
        compose.onAllNodes(hasText("Driver was late", substring = true)).onFirst().performClick()
        compose.waitText("Query resolved?")
        compose.onNodeWithText("No").performClick()
        compose.waitText("Why do you want to reopen?")
        compose.onNode(hasSetTextAction() and hasText("Type anything", substring = true)).performTextInput("The driver is still late")
        settle()
        compose.onNodeWithText("Reopen my ticket").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ticket(reopen)["reopen_count"].asInt == 1 }
        assertEquals("UNDER_REVIEW", ticket(reopen)["status"].asString)

    }
}
