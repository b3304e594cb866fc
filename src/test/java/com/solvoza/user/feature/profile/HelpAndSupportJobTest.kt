/*
 * Walks Help & Support from the profile tab: the recent ride, two FAQ answers, then a ticket
 * raised from the hub. The ride is created before the app starts, so the hub has a latest ride to
 * show. The ticket is checked through that ride's state, not only on the thank-you screen.
 */
package com.solvoza.user.feature.profile

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Help & Support shows the latest ride and opens the FAQ, where two answers are opened; back on the
 * hub, a ticket about that ride is raised under a category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HelpAndSupportJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { compose.mainClock.advanceTimeBy(1000); AppHost.waitFor { true } }

    @Test
    fun showsTheLatestRideTheFaqAndRaisesATicket() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160008")
        // Its id is kept to read the ride's tickets at the end.
        val ride = RiderCalls.ride()
        val scenario = AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Help & Support")
        compose.onNodeWithText("Help & Support").performClick()
        compose.waitText("Recent ride")
        compose.waitText("Ayala Avenue, Makati")
        // One second of clock and a wait pass before the FAQ entry is clicked.
        settle()
        compose.onAllNodes(hasText("FAQ's", substring = true) and hasClickAction()).onFirst().performClick()
        compose.waitText("How do I book a ride?")
        settle()
        compose.onNodeWithText("How do I book a ride?").performClick()
        compose.waitText("pick a cab type, and swipe to book")
        settle()
        compose.onNodeWithText("Can I cancel a ride?").performClick()
        compose.waitText("You can cancel while we search for a driver")

        // Back on the hub: a ticket about the recent ride, under "Looking for a lost item".
        scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitText("Recent ride")
        settle()
        // The category label carries a leading bullet, so it is matched with it.
        compose.onNode(hasText("\u2022 Looking for a lost item") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Describe your issue")
        settle()
        // Found by its hint text; input goes into the empty field, so the description sent is
        // exactly this sentence.
        compose.onNode(hasSetTextAction() and hasText("Describe your issue")).performTextInput("I left my wallet in the car")
        settle()
        compose.onNode(hasText("Raise a ticket") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Thank you!")
        // Exactly one ticket, whose subject is the chosen category without its bullet and whose
        // description is the typed text.
        val tickets = JsonParser.parseString(AppHost.standIn.rideState(ride)).asJsonObject["tickets"].asJsonArray
        assertEquals(1, tickets.size())
        assertEquals("Looking for a lost item", tickets[0].asJsonObject["subject"].asString)
        assertEquals("I left my wallet in the car", tickets[0].asJsonObject["description"].asString)
    }
}
