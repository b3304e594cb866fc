/*
 * Tests cancelling a ride that already has a driver. RideHost.startInRide signs in the given
 * number and returns the id of a ride in progress. The test then goes through the sheet's Cancel
 * screen and reads the backend's record through state(id). The main clock is set not to advance on
 * its own, so the screen moves on only when the test waits or advances it by hand. The @After hook
 * ends whatever rides are left, so each test's fixed phone number starts clean.
 */
package com.solvoza.user.feature.booking

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.booking.RideHost.click
import com.solvoza.user.feature.booking.RideHost.expandSheet
import com.solvoza.user.feature.booking.RideHost.shows
import com.solvoza.user.feature.booking.RideHost.state
import com.solvoza.user.feature.booking.RideHost.waitForNode
import com.solvoza.user.feature.booking.RideHost.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cancel a ride after a driver is assigned, with a listed reason, or with "Other reason" and its text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CancelRideJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endRides() = RideHost.endRides()

    /**
     * Waits until Cancel can be clicked, then pulls the sheet up before clicking, so the button is
     * on screen. It returns once the reason list, titled Cancel Reason, is showing.
     */
    private fun openCancelScreen() {
        compose.waitForNode(hasText("Cancel") and hasClickAction())
        compose.expandSheet()
        compose.onNode(hasText("Cancel") and hasClickAction()).performClick()
        compose.waitForNode(hasText("Cancel Reason"))
    }


    @Test
    fun cancelsWithAListedReason() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100201")
        openCancelScreen()

        // A listed reason is sent as it stands: the assertions below expect the same text in
        // cancel_reason.
        compose.click("Prices high")
        compose.click("Cancel Ride")
        compose.waitForNode(hasText("Your booking has been cancelled"))
        val ride = state(id)
        assertEquals("CANCELLED", ride["phase"].asString)
        assertEquals("RIDER", ride["cancelled_by"].asString)
        assertEquals("Prices high", ride["cancel_reason"].asString)

        // After Go home the name sheet appears, which is how the test knows it has left the
        // cancelled screen.
        compose.click("Go home")
        compose.waitForNode(hasText("What to call you"))
    }

    @Test
    fun otherReasonSendsItsTextAndNoReasonIsRefused() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100202")
        openCancelScreen()

        // No reason chosen: the backend refuses, the ride goes on and the reasons stay.
        compose.click("Cancel Ride")
        // Once no indeterminate progress bar is showing, the refused request has finished, so the
        // phase read next is the final one.
        compose.await { !compose.shows(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)) }
        // ASSIGNED means the ride was left as it was; CANCELLED would mean the request without a
        // reason had gone through.
        assertEquals("ASSIGNED", state(id)["phase"].asString)
        assertFalse(compose.shows(hasText("Your booking has been cancelled")))

        compose.click("Other reason")
        // The free-text field only appears after Other reason is chosen, so the test waits for it
        // before typing.
        compose.waitForNode(hasSetTextAction() and hasText("Please write your reason here"))
        compose.onNode(hasSetTextAction() and hasText("Please write your reason here")).performTextInput("Waited too long at the gate")
        compose.click("Cancel Ride")
        compose.waitForNode(hasText("Your booking has been cancelled"))
        assertEquals("Waited too long at the gate", state(id)["cancel_reason"].asString)
    }

    @Test
    fun aRefusedCancelKeepsTheChat() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100203")
        compose.waitForNode(RideHost.arrivingBanner)
        // Waits until the app has joined the ride's chat room, so the driver's message sent next
        // reaches it.
        compose.await { state(id)["chat_room_connections"].asInt == 1 }
        AppHost.standIn.driverMessage(id, "I am at the main gate")
        // The unread badge counts the single driver message.
        compose.waitForNode(hasText("1"))
        openCancelScreen()

        // No reason: the backend refuses, the rider stays in the ride and the driver's message is still in the chat.
        compose.click("Cancel Ride")
        compose.await { !compose.shows(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)) }
        compose.click("Don't Cancel")
        compose.waitForNode(hasContentDescription("chat btn"))
        // With autoAdvance off, the clock is moved on by hand after the dialog closes and before
        // the chat button is tapped.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNode(hasContentDescription("chat btn")).performClick()
        compose.waitForNode(hasText("I am at the main gate"))
    }
}
