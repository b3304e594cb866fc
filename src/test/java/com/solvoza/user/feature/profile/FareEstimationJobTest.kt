/*
 * Opens Fare Estimation from the profile tab and passes once the cab type's name and the per-km
 * and base-fare rows appear. No values are asserted; each wait only needs the text to show.
 */
package com.solvoza.user.feature.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's Fare Estimation shows the stand-in's fare table per cab type. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FareEstimationJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun showsTheFareTable() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160007")
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Fare Estimation")
        // The label can match more than one node, so the first clickable one receives the click
        // action directly.
        compose.onAllNodes(hasText("Fare Estimation") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("SolvoZa Compact")
        compose.waitText("Per km")
        compose.waitText("Base fare")
    }
}
