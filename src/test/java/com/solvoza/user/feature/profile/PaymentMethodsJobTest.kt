package com.solvoza.user.feature.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.booking.RideHost
import com.solvoza.user.feature.booking.RideHost.click
import com.solvoza.user.feature.booking.RideHost.shows
import com.solvoza.user.feature.booking.RideHost.waitForNode
import com.solvoza.user.feature.booking.RideHost.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** From the profile, add a card (after a mistake the backend refuses) and make it the current mode, then Maya, then cash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaymentMethodsJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun current() = RideHost.api().getPaymentSources().blockingGet().data

    /** A cell of the month or year picker (a stand-in library: its cells take the click as a screen reader gives it). */
    private fun pick(cell: String) = compose.onNode(hasText(cell) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    /** A row of the list, and the sheet's Confirm, take the click as a screen reader gives it: the list may reach below the screen. */
    private fun confirmAsCurrent(row: String) {
        compose.await { compose.onAllNodes(hasText(row) and hasClickAction()).fetchSemanticsNodes().size == 1 }
        compose.onNode(hasText(row) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForNode(hasText("CONFIRM SELECTED AS CURRENT MODE"))
        compose.mainClock.advanceTimeBy(1_000) // the sheet slides up
        compose.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.await { !compose.shows(hasText("CONFIRM SELECTED AS CURRENT MODE")) }
    }

    @Test
    fun managesPaymentMethods() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171100701")
        RideHost.nameRider("Ana Santos")
        AppHost.start()
        compose.await { compose.onAllNodes(isSelectable()).fetchSemanticsNodes().size == 3 }
        compose.onAllNodes(isSelectable())[2].performClick()
        compose.waitForNode(hasText("Payments Method"))
        compose.click("Payments Method")
        compose.waitForNode(hasText("+ Add Card"))
        compose.click("+ Add Card")

        // The form opens the month picker, then the year picker.
        compose.waitForNode(hasText("Select Month"))
        pick("Dec")
        compose.waitForNode(hasText("Select Year"))
        pick("2029")
        compose.waitForNode(hasText("12"))
        compose.onNode(hasText("Name on card") and hasSetTextAction()).performTextInput("ANA SANTOS")
        compose.onNode(hasText("XXXX XXXX XXXX XXXX") and hasSetTextAction()).performTextInput("4242424242424241")
        compose.onNode(hasText("XXX") and hasSetTextAction()).performTextInput("123")

        // A mistyped number: the backend refuses it and the form stays.
        compose.click("Submit")
        compose.await { ShadowToast.getTextOfLatestToast() == "Invalid card number" }
        compose.onNode(hasText("4241", substring = true) and hasSetTextAction()).performTextReplacement("4242424242424242")
        compose.click("Submit")

        compose.waitForNode(hasText("xxxx xxxx xxxx 4242"))
        confirmAsCurrent("xxxx xxxx xxxx 4242")
        compose.await { current().paymentMethod == "card" }
        assertEquals("4242", current().paymentSource?.last4)

        // A wallet is sent as its payment method (paymaya), not the name shown (Maya).
        confirmAsCurrent("Maya")
        compose.await { current().paymentMethod == "paymaya" }

        confirmAsCurrent("Cash")
        compose.await { current().paymentMethod == "cash" }
    }
}
