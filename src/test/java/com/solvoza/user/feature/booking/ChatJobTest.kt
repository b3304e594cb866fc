package com.solvoza.user.feature.booking

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.booking.RideHost.state
import com.solvoza.user.feature.booking.RideHost.waitForNode
import com.solvoza.user.feature.booking.RideHost.await
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chat with the driver: a driver message with its unread badge, then two messages sent (typed and a quick reply). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endRides() = RideHost.endRides()

    /**
     * Keeps only the entries whose sender is rider and returns their texts in the order the chat
     * array lists them. An empty list means the rider has sent nothing yet.
     */
    private fun riderMessages(rideId: Int) = state(rideId)["chat"].asJsonArray
        .filter { it.asJsonObject["sender"].asString == "rider" }.map { it.asJsonObject["message"].asString }

    @Test
    fun chatsWithTheDriver() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100401")
        compose.waitForNode(RideHost.arrivingBanner)
        // The driver message below is only sent after the app has joined the chat room, so it is
        // not lost.
        compose.await { state(id)["chat_room_connections"].asInt == 1 }

        AppHost.standIn.driverMessage(id, "I am at the main gate")
        compose.waitForNode(hasText("1"))

        compose.onNode(hasContentDescription("chat btn")).performClick()
        compose.waitForNode(hasText("I am at the main gate"))
        // Waits until the record holds just the driver's message and the input field is on screen,
        // before anything is typed.
        compose.await { state(id)["chat"].asJsonArray.size() == 1 && !compose.onAllNodes(hasText("Type a message")).fetchSemanticsNodes().isEmpty() }

        compose.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("Coming out now")
        // The send control has an empty content description. It is picked as the last clickable
        // node of that kind.
        compose.onAllNodes(hasClickAction() and hasContentDescriptionExactly("")).onLast().performClick()
        compose.onNode(hasText("Be right there") and hasClickAction()).performClick()
        compose.await { riderMessages(id).size == 2 }
        // The typed message must come before the quick reply. This shows both were sent, and in
        // the order they were tapped.
        assertEquals(listOf("Coming out now", "Be right there"), riderMessages(id))
        compose.waitForNode(hasText("Coming out now"))
        compose.waitForNode(hasText("read"))
    }
}
