package com.solvoza.user.feature.booking

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.Manifest
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.profile.RiderCalls
import com.solvoza.user.feature.booking.RideHost.expandSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A coupon applied to the fare and removed, an unknown coupon; SolvoZa points redeemed on a ride. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CouponJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val rider = RiderSteps(compose)

    private var phone = ""

    @After
    fun close() {
        rider.main.close()
        if (phone.isNotEmpty()) rider.finishRide(phone)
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

    @Test
    fun redeemsPointsOnARide() {
        // A friend's referral code, entered on the name sheet, gives the new rider the welcome points.
        AppHost.signIn("9173000901")
        val friend = RiderCalls.call("GET", "rider/").getAsJsonObject("data")["referral_code"].asString
        phone = "9173000902"
        compose.mainClock.autoAdvance = false
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppHost.signIn(phone)
        rider.main = AppHost.start()
        rider.waitForText("What to call you")
        compose.onNode(hasSetTextAction() and hasText("Your full name")).performTextInput("Juan")
        compose.onNode(hasSetTextAction() and hasText("Referral code (optional)")).performTextInput(friend)
        compose.mainClock.advanceTimeBy(300)
        compose.onNode(hasText("Next") and hasClickAction()).performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("What to call you")).fetchSemanticsNodes().isEmpty() }
        val points = RiderCalls.call("GET", "rider/points/").getAsJsonObject("data")["solvoza_points"].asString

        toCompactSheet()
        rider.waitForText("HAPPYRIDE")
        tap("Change")
        rider.waitFor(hasText("SolvoZa Points") and hasClickAction())
        tap("SolvoZa Points")
        rider.waitForShown("$points SolvoZa Points")
        tap("Redeem")
        rider.waitForShown("SolvoZa Points Coupon applied")
        rider.click("Close")
        rider.waitForShown("with SolvoZa Points")

        // Booked with the points: the stand-in takes them off the fare and the balance.
        compose.onAllNodes(hasText("Swipe to SolvoZa"))[0].performTouchInput { swipeRight(startX = 0f, endX = 2000f) }
        rider.waitForText("Cancel search")
        var rideId: Int? = null
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.activeRide("+63$phone")?.also { rideId = it } != null }
        assertTrue(RideHost.state(rideId!!)["discount"].asDouble > 0)
        assertTrue(RiderCalls.call("GET", "rider/points/").getAsJsonObject("data")["solvoza_points"].asString.toInt() < points.toInt())
    }
}
