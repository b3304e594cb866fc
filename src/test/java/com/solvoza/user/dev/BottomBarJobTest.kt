/*
 * Checks that each bottom-bar tab of a signed-in, named rider opens its screen, recognised by a
 * text only that screen shows. Sign-in, start and the name sheet come first; each tab is then
 * picked by its index among all nodes with the Tab role, in the order history, home, profile.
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
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bottom bar: each of its tabs (trip history, home, profile) opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BottomBarJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    @Test
    fun eachTabOpensItsScreen() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160001")
        AppHost.start()
        AppHost.answerNameSheet(compose, "Ana Reyes")

        // HISTORY, HOME, PROFILE
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        // Profile is opened first, so the home check at the end sees home reached again from
        // another tab, not the screen the app started on.
        compose.onAllNodes(tabs)[2].performClick()
        waitForNode(hasText("Log Out"))
        compose.onAllNodes(tabs)[0].performClick()
        waitForNode(hasText("My Trips"))
        compose.onAllNodes(tabs)[1].performClick()
        waitForNode(hasText("Select from map"))
    }
}
