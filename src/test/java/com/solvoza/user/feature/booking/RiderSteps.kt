package com.solvoza.user.feature.booking

import android.Manifest
import android.app.Activity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import com.solvoza.user.dev.AppHost
import org.robolectric.Shadows.shadowOf

/** The steps a rider takes on home and booking, shared by the booking jobs' tests. */
internal class RiderSteps(private val compose: ComposeTestRule) {

    fun waitFor(matcher: SemanticsMatcher) = try {
        AppHost.waitForNode(compose, matcher)
    } catch (e: IllegalStateException) {
        println("SCREEN " + compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToString(Int.MAX_VALUE).lines().filter { "Text" in it || "Description" in it }.joinToString("\n"))
        throw e
    }

    fun waitForText(text: String) = waitFor(hasText(text, substring = true))

    /** Whether a node with [text] is on screen (not only composed, as the finding-ride cards are while hidden). */
    fun shown(text: String): Boolean {
        val nodes = compose.onAllNodes(hasText(text, substring = true))
        return nodes.fetchSemanticsNodes().indices.any { nodes[it].isDisplayed() }
    }

    fun waitForShown(text: String) = AppHost.waitFor { compose.mainClock.advanceTimeBy(100); shown(text) }

    /** The activity the app opened last. */
    lateinit var main: ActivityScenario<Activity>

    /** A fresh rider with location access opens the app and answers the name sheet. */
    fun startNamed(phone: String) {
        compose.mainClock.autoAdvance = false
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppHost.signIn(phone)
        main = AppHost.start()
        AppHost.answerNameSheet(compose, "Juan")
    }

    /** Taps the search field on home, which opens the where-to sheet. */
    fun openWhereTo() {
        compose.onNode(hasText("what's your location?")).performClick()
        compose.mainClock.advanceTimeBy(1000)
    }

    /** Taps a where-to field, which puts the cursor in it. */
    fun tap(field: SemanticsNodeInteraction) {
        field.performClick()
        compose.mainClock.advanceTimeBy(300)
    }

    fun click(text: String) {
        val nodes = compose.onAllNodes(hasText(text) and hasClickAction())
        nodes[nodes.fetchSemanticsNodes().indices.firstOrNull { nodes[it].isDisplayed() } ?: 0].performClick()
        compose.mainClock.advanceTimeBy(500)
    }

    /** From the booking screen's cab list: chooses [cab] and swipes to book; returns the ride the stand-in holds. */
    fun book(cab: String, phone: String): Int {
        waitForText(cab)
        click(cab)
        compose.onAllNodes(hasText("Swipe to SolvoZa"))[0].performTouchInput { swipeRight(startX = 0f, endX = 2000f) }
        waitForText("Cancel search")
        var rideId: Int? = null
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.activeRide("+63$phone")?.also { rideId = it } != null }
        return rideId!!
    }

    /** Moves the rider's ride on to its end, so its driver is free again for other tests. */
    fun finishRide(phone: String) {
        AppHost.standIn.activeRide("+63$phone")?.let { id -> repeat(4) { runCatching { AppHost.standIn.step(id) } } }
    }
}
