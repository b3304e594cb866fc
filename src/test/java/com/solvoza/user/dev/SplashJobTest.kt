/*
 * Launches the app from SplashActivity in three cases and checks the route. No session leads to
 * LoginActivity and its Get OTP button, and a signed-in rider leads to MainActivity. A server app
 * version of 9.99 holds the splash on the Update required sheet with nothing started, and the
 * version is set back to 1.50 in finally even if the test fails.
 */
package com.solvoza.user.dev

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash checks the app's version, loads the static file and routes by the session. */
@RunWith(RobolectricTestRunner::class)
class SplashJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches, so this check can be polled
     * without throwing.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns the simple class name of the activity the scenario holds when onActivity runs the
     * block.
     */
    private fun activityOf(scenario: ActivityScenario<Activity>): String {
        var name = ""
        scenario.onActivity { name = it::class.java.simpleName }
        return name
    }

    @Test
    fun withoutSessionGoesToLogin() {
        compose.mainClock.autoAdvance = false
        val scenario = AppHost.start()
        assertEquals("LoginActivity", activityOf(scenario))
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); shows("Get OTP") }
    }

    @Test
    fun withSessionGoesToMain() {
        compose.mainClock.autoAdvance = false
        AppHost.standIn
        AppHost.signIn("9171110001")
        assertEquals("MainActivity", activityOf(AppHost.start()))
    }

    @Test
    fun newerVersionShowsTheUpdateSheet() {
        compose.mainClock.autoAdvance = false
        AppHost.standIn.setAppVersion("9.99")
        try {
            AppHost.prepare()
            ActivityScenario.launch<Activity>(Intent(AppHost.app, SplashActivity::class.java))
            AppHost.waitFor { compose.mainClock.advanceTimeBy(100); shows("Update required") }
            assertNull(shadowOf(AppHost.app).nextStartedActivity)
        } finally {
            AppHost.standIn.setAppVersion("1.50")
        }
    }
}
