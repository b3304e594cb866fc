package com.solvoza.user.feature.booking

import android.app.Application
import android.location.Address
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solvoza.user.core.util.UserReader
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.core.util.session.SessionManagerImpl
import com.solvoza.user.dev.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** J4: choosing pickup, stop and drop-off on home, a pickup from the map; the service-area (702) answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [DeviceGeocoder::class])
class HomeJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val rider = RiderSteps(compose)

    @After
    fun closeTheApp() {
        rider.main.close()
        DeviceGeocoder.address = null
    }

    private fun field(hint: String) = compose.onNode(hasSetTextAction() and hasText(hint))

    @Test
    fun choosesPickupStopAndDropOff() {
        rider.startNamed("9171182001")
        rider.openWhereTo()
        rider.focus(compose.onAllNodes(hasSetTextAction())[0])
        rider.click("Intramuros")
        compose.onAllNodes(hasSetTextAction())[0].assertTextContains("Intramuros, Intramuros, Manila")

        // The add icon opens the stop field, which takes the next place.
        compose.onNode(hasContentDescriptionExactly("") and hasClickAction()).performClick()
        compose.mainClock.advanceTimeBy(300)
        rider.click("SM Mall of Asia")
        compose.onAllNodes(hasSetTextAction())[1].assertTextContains("SM Mall of Asia, Seaside Blvd, Pasay")

        rider.focus(field("Where to"))
        rider.click("Rizal Park")
        rider.waitForShown("Select your SolvoZa")
        assertTrue(rider.shown("Compact"))
    }

    @Test
    fun selectsThePickupFromTheMap() {
        rider.startNamed("9171182002")
        rider.openWhereTo()
        rider.focus(compose.onAllNodes(hasSetTextAction())[0])
        // The map opens at the pickup; the device's geocoder names the point.
        DeviceGeocoder.address = Address(Locale.ENGLISH).apply { locality = "Ermita"; setAddressLine(0, "Padre Faura St, Ermita, Manila") }
        rider.click("Select from map")
        rider.waitForText("Padre Faura St")
        rider.click("Confirm PickUp Location")

        // Back on home, the pickup is the point the geocoder named.
        rider.waitForText("Padre Faura St, Ermita, Manila")
    }

    @Test
    fun outsideTheServiceAreaTheSheetSaysSo() {
        // The rider was last located in Tagaytay, outside Metro Manila: check-location answers 702.
        SessionManagerImpl(PreferenceHandler(AppHost.app.getSharedPreferences("solvoza-consumer-prefs", Application.MODE_PRIVATE)), UserReader())
            .saveLatLong("14.1153", "120.9621")
        rider.startNamed("9171182003")
        rider.openWhereTo()
        rider.waitForShown("Service Not Found")
        compose.onNodeWithText("We are operational in Metro Manila only").assertIsDisplayed()
        compose.onNodeWithText("Rizal Park, Roxas Blvd, Ermita, Manila").assertDoesNotExist()
    }
}
