package com.solvoza.user.feature.booking

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.booking.RideHost.expandSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J6: a coupon applied to the fare and removed, an unknown coupon. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CouponJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val rider = RiderSteps(compose)

    @After
    fun close() {
        rider.main.close()
    }

    /** From home to the confirm sheet of a Compact to Rizal Park. */
    private fun toCompactSheet() {
        rider.openWhereTo()
        rider.click("Rizal Park")
        rider.waitForText("Select your SolvoZa")
        rider.waitForText("Compact")
        rider.click("Compact")
        rider.waitForShown("Swipe to SolvoZa")
        // The confirm sheet pulled up, so its coupon card is on screen.
        compose.expandSheet()
    }

    /** The sheet's coupon card sits below the screen's edge here, where a touch can't reach: its click action. */
    private fun tap(text: String) {
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(500)
    }

    @Test
    fun appliesRemovesAndRefusesACoupon() {
        rider.startNamed("9171186001")
        toCompactSheet()
        // The stand-in's auto-applied offer comes with the cab; the sheet offers to change it.
        rider.waitForText("HAPPYRIDE")
        tap("Change")
        rider.waitForShown("WELCOME50")

        // An offer from the list: the fare is revised and the applied dialog shows.
        compose.onNode(hasText("WELCOME50") and hasClickAction()).performClick()
        rider.waitForText("WELCOME50 Coupon applied")
        rider.waitForShown("You have just saved ₱50")
        rider.click("Close")

        // Opened again, the applied offer is first with REMOVE: the fare goes back to no coupon.
        tap("Change")
        rider.waitForShown("REMOVE")
        compose.onNode(hasText("REMOVE") and hasClickAction()).performClick()
        rider.waitForShown("Use Promo Code or Redeem SolvoZa Points")

        // A code the backend does not know: its message as a toast, no coupon applied.
        tap("Use Promo Code or Redeem SolvoZa Points")
        rider.waitForShown("WELCOME50")
        compose.onNode(hasSetTextAction()).performTextInput("NOSUCHCODE")
        compose.mainClock.advanceTimeBy(300)
        tap("Apply")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast())
    }
}
