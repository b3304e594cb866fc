/*
 * Drives the favourites screen end to end in a Compose UI whose clock moves only when the test
 * advances it, and checks each change against the backend's favourite-place records as well as the
 * screen. addFromMap walks from an add button through the map's popular place to the confirm step.
 * saved() turns the backend list into sorted "TYPE:name" strings. The steps must run in order: Add
 * Work is used only after Add Home has gone from the list, and the rename and delete need the
 * three saved places.
 */
package com.solvoza.user.feature.favourites

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.profile.RiderCalls
import com.solvoza.user.feature.profile.openTab
import com.solvoza.user.feature.profile.waitText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home, Work and a named place added from the map, one renamed, one deleted; an empty name refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavouritesJobTest {
    /**
     * An empty rule launches no activity itself; AppHost.start launches the app and the rule finds
     * its compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Sorted, so comparisons ignore the backend's order: Home, Gym and Work come back as
     * "HOME:Home", "OTHER:Gym", "WORK:Work" whatever order they were stored in.
     */
    private fun saved() = RiderCalls.call("GET", "rider/favourite-place/").getAsJsonObject("data").getAsJsonArray("records")
        .map { it.asJsonObject["type"].asString + ":" + it.asJsonObject["name"].asString }.sorted()

    /**
     * One second of clock, then a single AppHost.waitFor pass whose condition is already true.
     */
    private fun settle() { compose.mainClock.advanceTimeBy(1000); AppHost.waitFor { true } }

    /** The edit and trash icons of the saved place named [name]. */
    private fun actions(name: String) = compose.onAllNodes(hasContentDescription("icon") and hasClickAction() and hasAnySibling(hasText(name)))

    /** From the favourites list: the add button, a popular place, then its pin on the map. */
    private fun addFromMap(button: String, name: String?) {
        compose.onNodeWithText(button).performClick()
        compose.waitText("Rizal Park")
        // Two seconds of clock before the list of places is clicked.
        settle(); settle()
        // Matched by substring and click action, and the first taken, since the name may appear on
        // more than one node.
        compose.onAllNodes(hasText("Rizal Park", substring = true) and hasClickAction()).onFirst().performClick()
        compose.waitText("Confirm Location")
        settle()
        // Only a null name confirms at once; any other name, even an empty one, leaves the confirm
        // screen open for the caller to type.
        if (name == null) compose.onNodeWithText("Confirm Location").performClick()
    }

    @Test
    fun addsNamesEditsAndDeletesPlaces() {
        // From here the clock moves only by advanceTimeBy, so each wait loop advances 100 ms per
        // pass.
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160004")
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Favorite Places")
        compose.onNodeWithText("Favorite Places").performClick()
        compose.waitText("Add Home")

        addFromMap("Add Home", null)
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); saved() == listOf("HOME:Home") }
        compose.waitText("Add Work")
        // Waits until Add Home is no longer shown, so the next step reaches Add Work on the
        // refreshed list.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Add Home")).fetchSemanticsNodes().isEmpty() }
        addFromMap("Add Work", null)
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); saved().size == 2 }

        // "Add New": Confirm stays disabled while the name is empty; a name is saved.
        compose.waitText("Add New")
        addFromMap("Add New", "")
        // Cleared first, so Confirm is checked with an empty name.
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        settle()
        compose.onNodeWithText("Confirm Location").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("Gym")
        settle()
        compose.onNodeWithText("Confirm Location").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); saved() == listOf("HOME:Home", "OTHER:Gym", "WORK:Work") }

        // The third place renamed on its map, the second deleted.
        compose.waitText("Gym")
        settle()
        // Index 0 of the place's icons is the edit icon.
        actions("Gym")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("Confirm Location")
        settle()
        compose.onNode(hasSetTextAction()).performTextReplacement("Gym Club")
        settle()
        compose.onNodeWithText("Confirm Location").performClick()
        // Checked with "in" because the list also holds Home and Work.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); "OTHER:Gym Club" in saved() }
        compose.waitText("Gym Club")
        settle()
        // Index 1 is the trash icon, so Work is deleted.
        actions("Work")[1].performSemanticsAction(SemanticsActions.OnClick)
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); saved() == listOf("HOME:Home", "OTHER:Gym Club") }
    }
}
