package com.solvoza.user.feature.booking

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.solvoza.user.feature.booking.RideHost.click
import com.solvoza.user.feature.booking.RideHost.expandSheet
import com.solvoza.user.feature.booking.RideHost.state
import com.solvoza.user.feature.booking.RideHost.waitForNode
import com.solvoza.user.feature.booking.RideHost.await
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Raise support tickets about the ride under two categories; no ticket without a description. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SupportTicketJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endRides() = RideHost.endRides()


    /**
     * Category labels begin with a bullet and a space, so the clickable text is matched with that
     * prefix.
     */
    private fun raise(category: String, text: String) {
        compose.click("\u2022 $category")
        compose.waitForNode(hasText("Raise a ticket"))
        // While the description is empty the button must be disabled, so no ticket can be raised
        // without a description.
        compose.onNode(hasText("Raise a ticket") and hasClickAction()).assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Describe your issue")).performTextInput(text)
        compose.click("Raise a ticket")
        compose.waitForNode(hasText("Thank you!"))
    }

    @Test
    fun raisesTicketsAboutTheRide() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100601")
        compose.waitForNode(RideHost.arrivingBanner)
        // Support sits low in the sheet, so the sheet is pulled up before each tap on it.
        compose.expandSheet()

        compose.click("Support")
        compose.waitForNode(hasText("Help with a trip"))
        raise("Need help with your ride", "The driver is going the wrong way")
        compose.click("Close")

        compose.expandSheet()
        compose.click("Support")
        compose.waitForNode(hasText("Raise a ticket"))
        compose.onAllNodes(hasContentDescriptionExactly("") and hasClickAction()).onLast().performClick()
        raise("Looking for a lost item", "I left my umbrella on the back seat")

        compose.await { state(id)["tickets"].asJsonArray.size() == 2 }
        val tickets = state(id)["tickets"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Need help with your ride", "Looking for a lost item"), tickets.map { it["subject"].asString })
        assertEquals("I left my umbrella on the back seat", tickets[1]["description"].asString)
    }
}
