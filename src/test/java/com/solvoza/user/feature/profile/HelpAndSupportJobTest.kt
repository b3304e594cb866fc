package com.solvoza.user.feature.profile

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26 and J25: Help & Support shows the latest ride and opens the FAQ, where two answers are opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HelpAndSupportJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { compose.mainClock.advanceTimeBy(1000); AppHost.waitFor { true } }

    @Test
    fun showsTheLatestRideAndTheFaq() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160008")
        RiderCalls.ride()
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Help & Support")
        compose.onNodeWithText("Help & Support").performClick()
        compose.waitText("Recent ride")
        compose.waitText("Ayala Avenue, Makati")
        settle()
        compose.onAllNodes(hasText("FAQ's", substring = true) and hasClickAction()).onFirst().performClick()
        compose.waitText("How do I book a ride?")
        settle()
        compose.onNodeWithText("How do I book a ride?").performClick()
        compose.waitText("pick a cab type, and swipe to book")
        settle()
        compose.onNodeWithText("Can I cancel a ride?").performClick()
        compose.waitText("You can cancel while we search for a driver")
    }
}
