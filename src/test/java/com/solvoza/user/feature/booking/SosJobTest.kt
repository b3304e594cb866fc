package com.solvoza.user.feature.booking

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** SOS during a started ride: confirmed, raised on the backend, then the call dialog with the emergency number. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SosJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endRides() = RideHost.endRides()

    @Test
    fun raisesAnSos() {
        compose.mainClock.autoAdvance = false
        val id = RideHost.startInRide("9171100501", steps = 3)
        compose.waitForNode(hasText("Ride started"))

        compose.onAllNodes(hasClickAction() and hasContentDescriptionExactly("")).onLast().performClick()
        compose.waitForNode(hasText("Do you want a SOS service \nalarm"))
        compose.onNode(hasText("Confirm") and hasClickAction()).performClick()
        compose.waitForNode(hasText("Call us at 911"))
        compose.await { state(id)["sos"].asJsonArray.size() == 1 }
        val sos = state(id)["sos"].asJsonArray[0].asJsonObject
        assertEquals(id, sos["ride_id"].asInt)
        assertEquals(1, sos["locations"].asJsonArray.size())

        compose.onNode(hasText("Call 112") and hasClickAction()).performClick()
        // Robolectric records the started intent instead of opening a dialer; ACTION_DIAL with
        // tel:911 means the number is put in the dialer, not called.
        val dial = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:911", dial.dataString)
    }
}
