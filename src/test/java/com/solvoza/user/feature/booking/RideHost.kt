package com.solvoza.user.feature.booking

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvoza.user.core.model.request.CancelRideBody
import com.solvoza.user.core.model.request.CreateRideRequest
import com.solvoza.user.core.model.request.DropoffLocation
import com.solvoza.user.core.model.request.PickupLocation
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.network.services.BookingFlowApi
import com.solvoza.user.core.network.services.RiderApi
import com.solvoza.user.dev.AppHost
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Puts a signed-in rider into a ride as the booking screen would (POST rides/ with the session's
 * token), so a test can start the app with the ride on the stand-in; the home screen's
 * ongoing-ride check then opens it.
 */
object RideHost {

    private val booked = mutableListOf<Pair<Int, BookingFlowApi>>()

    /** The app's booking API with the signed-in rider's session token. */
    fun api(): BookingFlowApi = service(BookingFlowApi::class.java)

    /** One of the app's Retrofit services, with the signed-in rider's session token. */
    fun <T> service(type: Class<T>): T {
        val token = AppHost.app.getSharedPreferences("solvoza-consumer-prefs", Application.MODE_PRIVATE)
            .getString("session-token", "")
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().baseUrl(AppHost.standIn.url() + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(type)
    }

    /** Names the rider as the name sheet does (PATCH rider/update/), so home opens without it. */
    fun nameRider(name: String) {
        service(RiderApi::class.java).updateRiderProfile(UpdateRiderDetails(fullName = name, referrerCode = null, byReferId = null)).blockingGet()
    }

    fun book(paymentMethod: String = "cash", cabType: String = "COMPACT"): Int {
        val api = api()
        val ride = api.createRide(
            CreateRideRequest(
                9999.0, paymentMethod,
                DropoffLocation(14.5547, "Ayala Avenue, Makati", 121.0244),
                PickupLocation(14.5995, "Rizal Park, Manila", 120.9842),
                cabType, "", null, null, null, false
            )
        ).blockingGet()
        return ride.data.id!!.also { booked += it to api }
    }

    /** Ends the rides booked here that are still going, so their drivers are free for the next test. */
    fun endRides() {
        for ((id, api) in booked) {
            when (state(id)["phase"].asString) {
                "SEARCHING", "ASSIGNED", "ARRIVED" -> api.cancelRide(id, CancelRideBody("test over")).blockingGet()
                "ONGOING" -> AppHost.standIn.step(id)
            }
        }
        booked.clear()
    }

    /** A fresh rider whose ride the stand-in has moved [steps] states on (1 = a driver assigned); the app started. */
    fun startInRide(phone: String, steps: Int = 1): Int {
        AppHost.signIn(phone)
        val id = book()
        check(AppHost.standIn.step(id) == "ASSIGNED") { "no free driver: " + AppHost.standIn.rideState(id) }
        repeat(steps - 1) { AppHost.standIn.step(id) }
        AppHost.start()
        return id
    }

    fun state(rideId: Int): JsonObject = JsonParser.parseString(AppHost.standIn.rideState(rideId)).asJsonObject

    /** The driver the stand-in assigned: full_name, phone, car{registration_number, company, model_number, ...}. */
    fun driver(rideId: Int): JsonObject = state(rideId)["driver"].asJsonObject

    /** The arriving banner's title, whichever the driver's ETA gives. */
    val arrivingBanner = hasText("SolvoZa is arriving in") or hasText("Driver is Reaching In :") or hasText("SolvoZa arrived")

    /** Pulls the ride screen's sheet up, as a swipe would, so its lower buttons are on screen. */
    fun ComposeTestRule.expandSheet() {
        val collapsed = SemanticsMatcher.keyIsDefined(SemanticsActions.Expand)
        if (shows(collapsed)) onNode(collapsed).performSemanticsAction(SemanticsActions.Expand)
        AppHost.waitFor { mainClock.advanceTimeBy(100); true }
        mainClock.advanceTimeBy(1_000)
    }

    fun ComposeTestRule.shows(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** Advances the app's clock until [matcher] shows; prints the screen if it never does. */
    fun ComposeTestRule.waitForNode(matcher: SemanticsMatcher) = try {
        AppHost.waitForNode(this, matcher)
    } catch (e: IllegalStateException) {
        val roots = onAllNodes(isRoot()).fetchSemanticsNodes().size
        println("SCREEN " + onAllNodes(isRoot())[roots - 1].printToString())
        throw AssertionError("never shown: ${matcher.description}", e)
    }

    /** Clicks the clickable node with [text], scrolled into view first where it sits in a scrolling list. */
    fun ComposeTestRule.click(text: String) {
        val node = onNode(hasText(text) and hasClickAction())
        try {
            node.performScrollTo()
        } catch (_: AssertionError) {
            // not in a scrolling container
        }
        node.performClick()
    }

    fun ComposeTestRule.await(done: () -> Boolean) = AppHost.waitFor { mainClock.advanceTimeBy(100); done() }
}
