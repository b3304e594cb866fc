/*
 * Deletes a signed-in rider's account from the profile tab's confirm dialog and checks both
 * effects: LoginActivity is the next activity started, and the rider's account_status held by
 * AppHost.standIn turns from ACTIVE to DELETE.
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
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Delete the account from the profile screen's dialog; the stand-in deletes the rider, login follows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeleteAccountJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    /**
     * Parses the JSON that AppHost.standIn.riderState gives for the signed-in number with its +63
     * prefix, and returns its account_status field as a string.
     */
    private fun status() = JsonParser.parseString(AppHost.standIn.riderState("+639171180001")).asJsonObject["account_status"].asString

    @Test
    fun deletesTheAccount() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171180001")
        AppHost.start()
        AppHost.answerNameSheet(compose, "Rosa Lim")

        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[2].performClick()
        waitForNode(hasText("Delete Account"))
        compose.onNodeWithText("Delete Account").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode(hasText("Are you sure you want to delete your account permanently?"))
        // Reading ACTIVE before Delete is clicked shows that the later DELETE comes from this
        // click, not from earlier state.
        assertEquals("ACTIVE", status())
        compose.onNodeWithText("Delete").performClick()

        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted().component?.className)
        // The status is polled rather than read once, since it may not be DELETE yet when the
        // login screen is started.
        AppHost.waitFor { status() == "DELETE" }
    }
}
