/*
 * Creates a ride for the rider, so a "Ride completed" notification exists, then opens it from the
 * profile's notification list. It checks both that the backend marks it seen and that the trip's
 * details screen shows the ride's address.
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

/** The rider's notifications are listed; opening one marks it read and shows that trip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NotificationsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Finds the record whose metadata ride_id matches; first throws if none does.
     */
    private fun seen(rideId: Int) = RiderCalls.call("GET", "rider/notification/").getAsJsonObject("data").getAsJsonArray("records")
        .map { it.asJsonObject }.first { it.getAsJsonObject("metadata")["ride_id"].asInt == rideId }["is_seen"].asBoolean

    @Test
    fun listsNotificationsAndOpensOne() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160005")
        val ride = RiderCalls.ride()
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Notifications")
        compose.onNodeWithText("Notifications").performClick()
        compose.waitText("Ride completed")
        // One second of clock so the list is laid out before the click.
        compose.mainClock.advanceTimeBy(1000)
        compose.onAllNodes(hasText("Ride completed", substring = true)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Polls the backend, advancing the clock each pass, until the notification is marked seen.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); seen(ride) }
        compose.waitText("Trip details")
        compose.waitText("Ayala Avenue, Makati")
    }
}
