package com.solvoza.user.dev

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start, MainActivity's half: the stored token is verified, or refreshed, before the rider's details load. */
@RunWith(RobolectricTestRunner::class)
class MainJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val prefs get() = AppHost.app.getSharedPreferences("solvoza-consumer-prefs", 0)

    @Test
    fun expiredAccessTokenIsRefreshed() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171150001")
        val old = prefs.getString("session-token", "")
        AppHost.standIn.expireTokens("+639171150001")
        AppHost.start()
        // Home, over which a rider without a name is asked for one, once the details have loaded.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("What to call you")).fetchSemanticsNodes().isNotEmpty() }
        assertNotEquals(old, prefs.getString("session-token", ""))
    }

    @Test
    fun failedRefreshEndsTheSession() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171150002")
        AppHost.standIn.expireTokens("+639171150002")
        // A refresh token the server no longer knows.
        prefs.edit().putString("refresh-token", "stale").commit()
        AppHost.start()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); shadowOf(AppHost.app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted().component?.className)
    }
}
