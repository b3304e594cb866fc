package com.solvoza.user.feature.booking

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.core.model.request.CurrentPaymentSourceRequest
import com.solvoza.user.dev.AppHost
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J8: a ride paid online before the search: paid, it goes on to find a driver; refused, it is booked on cash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnlinePaymentJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val rider = RiderSteps(compose)
    private var phone = ""

    @After
    fun close() {
        rider.main.close()
        AppHost.standIn.setPaymentSucceeds(true)
        rider.finishRide(phone)
    }

    /** A named rider who pays by GCash books a Compact to Rizal Park; returns the ride waiting for its payment. */
    private fun bookOnGcash(number: String): Int {
        phone = number
        rider.startNamed(phone)
        RideHost.api().setCurrentPaymentSource(CurrentPaymentSourceRequest(null, null, null, "gcash")).blockingGet()
        rider.openWhereTo()
        rider.click("Rizal Park")
        return rider.book("Compact", phone)
    }

    /** The payment page's WebView, once the screen has loaded the stand-in's payment URL into it. */
    private fun paymentWebView(): WebView {
        var found: WebView? = null
        AppHost.waitFor {
            compose.mainClock.advanceTimeBy(100)
            rider.main.onActivity { found = find(it.window.decorView) }
            found?.let { shadowOf(it).lastLoadedUrl?.contains("/pay/") } == true
        }
        return found!!
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** What a WebView does with the payment page: it loads it, follows its redirect, and reports the page it lands on. */
    private fun pay(webView: WebView) {
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val landing = page.getHeaderField("Location")
        page.disconnect()
        shadowOf(webView).webViewClient.onPageFinished(webView, landing)
    }

    @Test
    fun paidOnlineThenFindsADriver() {
        val rideId = bookOnGcash("9173000801")
        assertEquals("AWAITING_PAYMENT", RideHost.state(rideId)["phase"].asString)

        pay(paymentWebView())
        rider.waitForText("Payment Successful")
        assertEquals("SEARCHING", RideHost.state(rideId)["phase"].asString)

        // After the countdown, the search for a driver; the stand-in assigns one.
        rider.waitForShown("Cancel search")
        AppHost.standIn.step(rideId)
        rider.waitForText("Ride confirmed")
    }

    @Test
    fun refusedPaymentIsBookedOnCash() {
        val rideId = bookOnGcash("9173000802")
        AppHost.standIn.setPaymentSucceeds(false)

        pay(paymentWebView())
        rider.waitForShown("Payment failed")
        rider.click("Book on cash")

        // A new ride on cash, searching for a driver.
        rider.waitForShown("Cancel search")
        var cashRide: Int? = null
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.activeRide("+63$phone")?.takeIf { it != rideId }.also { cashRide = it } != null }
        assertTrue(AppHost.standIn.rideState(cashRide!!).contains("\"payment_method\":\"cash\""))
    }
}
