/*
 * Covers two ways a rider reaches an account-status screen. A rider set to DELETE has the app's
 * preferences wiped, so the app opens on login, and goes through phone entry and OTP to the
 * deleted screen. A rider set to BLOCKED needs two starts: the first loads the details and stores
 * the status in preferences, and only the second shows the blocked screen.
 */
package com.solvoza.user.feature.auth

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.solvoza.user.dev.AppHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A deleted rider who logs in, and a blocked rider who opens the app, see their account's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BlockedAccountJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    @Test
    fun deletedRiderLogsInToTheDeletedScreen() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171190001")
        AppHost.standIn.setRiderStatus("+639171190001", "DELETE")
        // Clearing the preferences drops the session that signIn stored, so the start routes to
        // login.
        AppHost.app.getSharedPreferences("solvoza-consumer-prefs", 0).edit().clear().commit()
        AppHost.start()
        waitForNode(hasText("Get OTP"))
        compose.onNode(hasSetTextAction()).performTextInput("9171190001")
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Get OTP").performClick()
        waitForNode(hasText("OTP Verification"))
        // Waits until a single text field, the OTP one, is left, since onNode below fails when
        // more than one node matches.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        var code: String? = null
        // The code is polled from AppHost.standIn until it has been issued; also captures it in
        // the same check that ends the wait.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.otp("+639171190001")?.also { code = it } != null }
        compose.onNode(hasSetTextAction()).performTextInput(code!!)
        compose.mainClock.advanceTimeBy(1_500)
        compose.onNodeWithText("Verify").performClick()
        waitForNode(hasText("Your account has been deleted"))
        compose.onNodeWithText("How to unblock your account").assertExists()
    }

    @Test
    fun blockedRiderSeesTheBlockedScreenInMain() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171190002")
        AppHost.standIn.setRiderStatus("+639171190002", "BLOCKED")
        // The first start loads the rider's details, and with them the status, which the next start shows.
        AppHost.start()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.app.getSharedPreferences("solvoza-consumer-prefs", 0).getString("account_status", "") == "BLOCKED" }
        // Started activities recorded by the first start are dropped, so anything read from that
        // record later comes from the second start.
        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.start()
        waitForNode(hasText("Your account has been blocked"))
    }
}
