/*
 * Drives the Refer & Earn screen under Robolectric against a backend that the test seeds over
 * HTTP. AppHost.signIn switches the session, and RiderCalls.call sends that session's token, so
 * every seeding call acts as whichever rider signed in last. The test makes the rider a referee
 * and then a referrer ten times before starting the app. It then walks from the PROFILE tab
 * through copying the code, the share chooser and the paged transaction history. The main clock is
 * paused, so each wait moves time forward itself.
 */
package com.solvoza.user.feature.profile

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Refer & Earn copies the rider's code, sends the invite, and opens the transaction history, whose second
 * page (the oldest entry) loads at the end of the first ten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReferAndEarnJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Runs one second of pending work on the paused clock. Do this before the next tap so that the
     * screen's loads and animations have finished.
     */
    private fun settle() { compose.mainClock.advanceTimeBy(1000); AppHost.waitFor { true } }

    @Test
    fun copiesInvitesAndShowsTransactions() {
        // With auto-advance off, time moves only through advanceTimeBy and the AppHost waits.
        compose.mainClock.autoAdvance = false
        // The rider joined with a friend's code, so the welcome bonus stands in points and history.
        AppHost.signIn("9171160010")
        val friend = RiderCalls.call("GET", "rider/").getAsJsonObject("data")["referral_code"].asString
        AppHost.signIn("9171160009")
        // Gives this rider the welcome bonus. It is the oldest history entry.
        RiderCalls.call("PATCH", "rider/update/", """{"referrer_code":"$friend"}""")
        val code = RiderCalls.call("GET", "rider/").getAsJsonObject("data")["referral_code"].asString
        // Ten friends join with the rider's code: ten referral bonuses on top of the welcome bonus, two pages.
        for (n in 101..110) {
            AppHost.signIn("9174000$n")
            RiderCalls.call("PATCH", "rider/update/", """{"referrer_code":"$code"}""")
        }
        // Signs back in so that the app starts as this rider.
        AppHost.signIn("9171160009")
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Refer & Earn")
        compose.onNodeWithText("Refer & Earn").performClick()
        compose.waitText(code)
        settle()
        compose.onNodeWithText("Copy Code").performSemanticsAction(SemanticsActions.OnClick)
        val clip = AppHost.app.getSystemService(ClipboardManager::class.java)!!.primaryClip
        assertEquals(code, clip!!.getItemAt(0).text.toString())
        compose.onNodeWithText("Invite Now").performSemanticsAction(SemanticsActions.OnClick)
        val invite = AppHost.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, invite.action)
        @Suppress("DEPRECATION") val send = invite.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        compose.waitText("Transaction history >")
        compose.onNodeWithText("Transaction history >").performSemanticsAction(SemanticsActions.OnClick)
        // The last friend's bonus is newest, so its text shows that page one has arrived.
        compose.waitText("Referral bonus: +639174000110 joined")
        settle()
        // Page one alone lacks the welcome bonus.
        assertEquals(0, compose.onAllNodes(hasText("Welcome bonus", substring = true)).fetchSemanticsNodes().size)
        // Each round scrolls 2000 px and runs 500 ms of clock until reaching the end loads page
        // two.
        AppHost.waitFor {
            compose.onNode(hasScrollToIndexAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 2000f) }
            compose.mainClock.advanceTimeBy(500)
            compose.onAllNodes(hasText("Welcome bonus for joining with a referral code")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
