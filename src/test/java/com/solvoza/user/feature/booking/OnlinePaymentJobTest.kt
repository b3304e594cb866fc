package com.solvoza.user.feature.booking

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.core.model.request.AddNewCardRequest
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

/**
 * A ride paid online before the search: paid, it goes on to find a driver; refused, it is booked
 * on cash. A card refused as the ride ends: paid on the payment page, retried after a failure.
 */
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

    /** The payment page's WebView, once the screen has loaded a stand-in's payment URL (other than [old]) into it. */
    private fun paymentWebView(old: String? = null): WebView {
        var found: WebView? = null
        AppHost.waitFor {
            compose.mainClock.advanceTimeBy(100)
            rider.main.onActivity { found = find(it.window.decorView) }
            found?.let { shadowOf(it).lastLoadedUrl?.takeIf { url -> url != old }?.contains("/pay/") } == true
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

    @Test
    fun refusedCardIsPaidOnRetry() {
        phone = "9173000803"
        rider.startNamed(phone)
        val api = RideHost.api()
        api.createPaymentSource(AddNewCardRequest("CARD", "JUAN CRUZ", "4242424242424242", "12", "29", "123")).blockingGet()
        val card = api.getPaymentSources().blockingGet().data.records.single()
        api.setCurrentPaymentSource(CurrentPaymentSourceRequest(card.last4, card.id, card.sourceBrand, "card")).blockingGet()
        rider.openWhereTo()
        rider.click("Rizal Park")
        val rideId = rider.book("Compact", phone)
        AppHost.standIn.step(rideId)
        rider.waitForText("Ride confirmed")

        // The card is refused as the ride ends: ride_completed brings the payment page, which fails too.
        AppHost.standIn.setPaymentSucceeds(false)
        repeat(3) { AppHost.standIn.step(rideId) }
        val refused = paymentWebView()
        pay(refused)
        rider.waitForShown("Payment Error")

        // Retry asks the stand-in for a new payment link, which the page loads and pays.
        AppHost.standIn.setPaymentSucceeds(true)
        // Its click action: a touch on the button does not reach it in this host.
        val retry = compose.onAllNodes(hasText("Retry") and hasClickAction())
        retry[retry.fetchSemanticsNodes().indices.first { retry[it].isDisplayed() }].performSemanticsAction(SemanticsActions.OnClick)
        pay(paymentWebView(old = shadowOf(refused).lastLoadedUrl))
        rider.waitForText("Payment Successful")
        assertEquals("COMPLETED", RideHost.state(rideId)["payment_status"].asString)
        rider.waitForText("Paid Online")
    }
}
