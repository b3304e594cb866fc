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

/** J23: Refer & Earn copies the rider's code, sends the invite, and opens the transaction history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReferAndEarnJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { compose.mainClock.advanceTimeBy(1000); AppHost.waitFor { true } }

    @Test
    fun copiesInvitesAndShowsTransactions() {
        compose.mainClock.autoAdvance = false
        // The rider joined with a friend's code, so the welcome bonus stands in points and history.
        AppHost.signIn("9171160010")
        val friend = RiderCalls.call("GET", "rider/").getAsJsonObject("data")["referral_code"].asString
        AppHost.signIn("9171160009")
        RiderCalls.call("PATCH", "rider/update/", """{"referrer_code":"$friend"}""")
        val code = RiderCalls.call("GET", "rider/").getAsJsonObject("data")["referral_code"].asString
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
        compose.waitText("Welcome bonus for joining with a referral code")
    }
}
