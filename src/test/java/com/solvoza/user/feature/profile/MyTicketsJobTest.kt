package com.solvoza.user.feature.profile

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.app.Activity
import androidx.test.core.app.ActivityScenario
import com.solvoza.user.dev.AppHost
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * My Tickets lists the rider's tickets under each status tab; a resolved one is confirmed resolved, another
 * reopened for the third time, the last the app allows (maxCount 3): resolved again, it offers no reopen
 * but the desk's contacts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyTicketsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { compose.mainClock.advanceTimeBy(500); AppHost.waitFor { true } }
    private fun ticket(id: Int) = RiderCalls.call("GET", "rider/ticket/$id/").getAsJsonObject("data")
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun tab(label: String, shows: String, hides: String) {
        compose.onAllNodes(hasText(label) and hasClickAction()).onFirst().performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); shown(shows) && !shown(hides) }
    }
    /** Scrolls the ticket's timeline to its footer. */
    private fun toFooter() {
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Still late")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10000f) }
        settle()
    }

    /** Back to the list, the "Driver was late" ticket opened and "Query resolved?" answered No. */
    private fun answerNoOnTheReopenedTicket(scenario: ActivityScenario<Activity>) {
        scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Driver was late")
        settle(); settle()
        compose.onAllNodes(hasText("Driver was late", substring = true)).onFirst().performClick()
        compose.waitText("Query resolved?")
        compose.onNodeWithText("No").performClick()
        toFooter()
    }

    @Test
    fun listsTicketsReopensAndResolves() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160003")
        val reviewing = RiderCalls.ticket("Payment", "Charged twice")
        AppHost.standIn.reviewTicket(reviewing, "UNDER_REVIEW", "Looking into it")
        val reopen = RiderCalls.ticket("Driver", "Driver was late")
        AppHost.standIn.reviewTicket(reopen, "COMPLETED", "Driver warned")
        repeat(2) { // reopened twice before, and resolved again by the desk each time
            RiderCalls.call("PATCH", "rider/ticket/$reopen/", """{"is_query_resolved":false,"rider_remarks":"Still late"}""")
            AppHost.standIn.reviewTicket(reopen, "COMPLETED", "Driver warned")
        }
        val confirm = RiderCalls.ticket("Lost item", "Left my umbrella")
        AppHost.standIn.reviewTicket(confirm, "COMPLETED", "Umbrella returned")
        val scenario = AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("My Tickets")
        compose.onNodeWithText("My Tickets").performClick()
        compose.waitText("Charged twice")
        settle()
        // Each tab lists only its tickets.
        tab("Reviewing", shows = "Charged twice", hides = "Driver was late")
        tab("Resolved", shows = "Left my umbrella", hides = "Charged twice")
        assertTrue(shown("Driver was late"))
        tab("All", shows = "Charged twice", hides = "Ticket List Is Empty")
        assertTrue(shown("Left my umbrella"))
        settle()

        // Resolved: the rider's yes is recorded.
        compose.onAllNodes(hasText("Left my umbrella", substring = true)).onFirst().performClick()
        compose.waitText("Query resolved?")
        compose.onNodeWithText("yes").performClick()
        compose.waitText("Ticket Resolved!")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ticket(confirm)["is_query_resolved"].let { !it.isJsonNull && it.asBoolean } }
        // Not resolved: the reason is sent and the ticket is under review again.
        answerNoOnTheReopenedTicket(scenario)
        compose.waitText("Why do you want to reopen?")
        compose.onNode(hasSetTextAction() and hasText("Type anything", substring = true)).performTextInput("The driver is still late")
        settle()
        compose.onNodeWithText("Reopen my ticket").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ticket(reopen)["reopen_count"].asInt == 3 }
        assertEquals("UNDER_REVIEW", ticket(reopen)["status"].asString)

        // Resolved once more after three reopens: not resolved offers no fourth reopen.
        AppHost.standIn.reviewTicket(reopen, "COMPLETED", "Driver warned")
        answerNoOnTheReopenedTicket(scenario)
        assertFalse(shown("Why do you want to reopen?") || shown("Reopen my ticket"))
        compose.waitText("You can reach out to us") // the desk's contacts instead
    }
}
