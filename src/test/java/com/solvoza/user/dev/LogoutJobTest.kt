/*
 * Logs a signed-in rider out through the profile tab's confirm dialog, then checks in order that
 * LoginActivity is the next activity started, that the stored session token is gone, and that
 * launching that intent shows the login screen.
 */
package com.solvoza.user.dev

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Log out from the profile screen's dialog; the login screen follows and the session is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogoutJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    @Test
    fun logsOutToLogin() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171170001")
        AppHost.start()
        AppHost.answerNameSheet(compose, "Luis Garcia")

        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[2].performClick()
        waitForNode(hasText("Log Out"))
        compose.onNodeWithText("Log Out").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode(hasText("Are you sure you want to logout?"))
        compose.onNodeWithText("Yes").performClick()

        val login = AppHost.nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // An absent key and an empty value both read as the "" default here, so either way of
        // removing the token passes.
        assertEquals("", AppHost.app.getSharedPreferences("solvoza-consumer-prefs", 0).getString("session-token", ""))
        // Under Robolectric a started activity is only recorded, not run, so the recorded intent
        // is launched by hand to show that the login screen really comes up with Get OTP.
        ActivityScenario.launch<Activity>(login)
        waitForNode(hasText("Get OTP"))
    }
}
