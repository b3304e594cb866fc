package com.solvoza.user.feature.booking

import android.app.Application
import android.location.Address
import androidx.activity.ComponentActivity
import com.google.android.gms.maps.model.LatLng
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import com.solvoza.user.core.util.UserReader
import com.solvoza.user.core.util.preferences.PreferenceHandler
import com.solvoza.user.core.util.session.SessionManagerImpl
import com.solvoza.user.dev.AppHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Choosing pickup, stop and drop-off on home, a pickup from the map; the service-area (702) and hotspot (703) answers; the recent-search list. */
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
        DeviceGeocoder.asked.clear()
        DeviceGeocoder.askedOnMain.clear()
    }

    private fun field(hint: String) = compose.onNode(hasSetTextAction() and hasText(hint))

    private fun lastLocated(lat: String, long: String) =
        SessionManagerImpl(PreferenceHandler(AppHost.app.getSharedPreferences("solvoza-consumer-prefs", Application.MODE_PRIVATE)), UserReader())
            .saveLatLong(lat, long)

    @Test
    fun choosesPickupStopAndDropOff() {
        rider.startNamed("9171182001")
        rider.openWhereTo()
        rider.tap(compose.onAllNodes(hasSetTextAction())[0])
        rider.click("Intramuros")
        compose.onAllNodes(hasSetTextAction())[0].assertTextContains("Intramuros, Intramuros, Manila")

        // The add icon opens the stop field, which takes the next place.
        compose.onNode(hasContentDescriptionExactly("") and hasClickAction()).performClick()
        compose.mainClock.advanceTimeBy(300)
        rider.click("SM Mall of Asia")
        compose.onAllNodes(hasSetTextAction())[1].assertTextContains("SM Mall of Asia, Seaside Blvd, Pasay")

        rider.tap(field("Where to"))
        // Typed text goes to Places, which can't reach Google's service here: nothing is found, the app goes on.
        val whereTo = compose.onAllNodes(hasSetTextAction())[2]
        whereTo.performTextInput("Binondo Church")
        compose.mainClock.advanceTimeBy(1000)
        whereTo.assertTextContains("Binondo Church")
        whereTo.performTextClearance()
        rider.click("Rizal Park")
        rider.waitForShown("Select your SolvoZa")
        assertTrue(rider.shown("Compact"))
    }

    @Test
    fun outsideTheServiceAreaTheSheetSaysSo() {
        // The rider was last located in Tagaytay, outside Metro Manila: check-location answers 702.
        lastLocated("14.1153", "120.9621")
        rider.startNamed("9171182003")
        rider.openWhereTo()
        rider.waitForShown("Service Not Found")
        compose.onNodeWithText("We are operational in Metro Manila only").assertIsDisplayed()
        compose.onNodeWithText("Rizal Park, Roxas Blvd, Ermita, Manila").assertDoesNotExist()
    }

    @Test
    fun aPickupInAHotspotIsMovedToItsPickupPoint() {
        // The rider was last located inside NAIA Terminal 3's hotspot: check-location answers 703
        // with its pickup points, the nearest one (14.5215, 121.0172) as the redirect point.
        lastLocated("14.5235", "121.0145")
        rider.startNamed("9175000201")
        rider.openWhereTo()
        DeviceGeocoder.address = Address(Locale.ENGLISH).apply { locality = "Pasay"; setAddressLine(0, "NAIA Terminal 3 Departure Bay 4, Pasay") }
        rider.tap(field("Where to"))
        rider.click("Rizal Park")

        // Not the cab list: the hotspot map, opened at the redirect point, which the geocoder names.
        rider.waitForText("SELECT PICKUP LOCATION")
        rider.waitForText("NAIA Terminal 3 Departure Bay 4, Pasay")
        assertTrue(LatLng(14.5215, 121.0172) in DeviceGeocoder.asked)
        assertFalse(rider.shown("Select your SolvoZa"))
        rider.click("Confirm PickUp Location")
        rider.waitForShown("Select your SolvoZa")
    }

    @Test
    fun aPlacePickedWithNoFieldFocusedInAHotspotIsBooked() {
        // As above, but the popular place is picked with no field focused: it is still the drop-off, and it books.
        lastLocated("14.5235", "121.0145")
        rider.startNamed("9175000204")
        rider.openWhereTo()
        rider.click("Rizal Park")
        rider.waitFor(hasText("Confirm PickUp Location") and isEnabled())
        rider.click("Confirm PickUp Location")
        rider.book("Compact", "9175000204")
        rider.finishRide("9175000204")
    }

    @Test
    fun selectsThePickupFromTheMapWhichHeadsTheRecentList() {
        rider.startNamed("9175000202")
        rider.openWhereTo()
        rider.tap(compose.onAllNodes(hasSetTextAction())[0])
        // The map opens at the pickup; the device's geocoder names the point.
        DeviceGeocoder.address = Address(Locale.ENGLISH).apply { locality = "Ermita"; setAddressLine(0, "Padre Faura St, Ermita, Manila") }
        rider.click("Select from map")
        rider.waitFor(hasText("Confirm PickUp Location") and isEnabled())
        // The rider looks at the map a while (home leaves the screen), then confirms.
        compose.mainClock.advanceTimeBy(2000)
        rider.click("Confirm PickUp Location")

        // Back on home, the pickup is the point the geocoder named.
        rider.waitForText("Ermita, Padre Faura St, Ermita, Manila")

        // The where-to sheet, closed and opened again, lists the place first, ahead of the popular ones.
        rider.main.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.mainClock.advanceTimeBy(1000)
        rider.openWhereTo()
        val recent = hasText("Ermita, Padre Faura St, Ermita, Manila", substring = true) and hasClickAction() and hasSetTextAction().not()
        val popular = hasText("Rizal Park") and hasClickAction()
        rider.waitFor(recent)
        rider.waitFor(popular)
        val top = { m: SemanticsMatcher -> compose.onNode(m).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top(recent) < top(popular))
    }

    @Test
    fun aMapPointTheGeocoderCantNameIsConfirmedByItsCoordinates() {
        lastLocated("14.5869", "120.9762")
        rider.startNamed("9175000205")
        rider.openWhereTo()
        rider.tap(compose.onAllNodes(hasSetTextAction())[0])
        // The device's geocoder names nothing; the map looks the point up off the main thread.
        DeviceGeocoder.askedOnMain.clear()
        rider.click("Select from map")
        rider.waitFor(hasText("Confirm PickUp Location") and isEnabled())
        rider.click("Confirm PickUp Location")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); !rider.shown("Confirm PickUp Location") }
        compose.onAllNodes(hasSetTextAction())[0].assertTextContains("14.5869, 120.9762")
        assertTrue(DeviceGeocoder.askedOnMain.isEmpty())
    }
}
