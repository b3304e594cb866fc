package com.solvoza.user.feature.triphistory

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.gson.JsonParser
import com.solvoza.user.dev.AppHost
import com.solvoza.user.feature.profile.RiderCalls
import com.solvoza.user.feature.profile.openTab
import com.solvoza.user.feature.profile.waitText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A completed ride's Receipt opens the stand-in's e-receipt, and the viewer's download icon saves
 * that PDF to Downloads; a cancelled ride has no receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReceiptJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun bookingId(ride: Int) = JsonParser.parseString(AppHost.standIn.rideState(ride)).asJsonObject["booking_id"].asString
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Opens the ride card with [status] and waits for its details (the booking id). */
    private fun openRide(status: String, bookingId: String) {
        compose.waitText(status)
        compose.mainClock.advanceTimeBy(1000)
        compose.onAllNodes(hasText(status) and hasText("Rizal Park, Manila")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText(bookingId)
        compose.mainClock.advanceTimeBy(1000)
    }

    @Test
    fun viewsAndDownloadsTheReceipt() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9174000001")
        val completed = RiderCalls.ride()
        val cancelled = RiderCalls.ride(cancelled = true)
        val scenario = AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(0)
        compose.waitText("My Trips")

        // A cancelled ride has no receipt: the button says so.
        openRide("Cancelled", bookingId(cancelled))
        compose.onNode(hasText("Receipt") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "Receipt Not Found" }
        scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }

        // A completed ride's receipt opens in the viewer, loaded from the stand-in.
        val booking = bookingId(completed)
        val name = "SolvoZa-receipt-$booking.pdf"
        openRide("Completed", booking)
        compose.onNode(hasText("Receipt") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitText("E-Receipt")
        scenario.onActivity {
            assertEquals("${AppHost.standIn.url()}/receipts/$completed/$name", shadowOf(webView(it.window.decorView)).lastLoadedUrl)
        }

        // Download: the PDF is written to Downloads under the receipt's name.
        compose.onNodeWithContentDescription("back arrow").performClick()
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "PDF has been successfully downloaded at ${file.absoluteFile}" }
        val pdf = file.readText(Charsets.US_ASCII)
        assertTrue(pdf.startsWith("%PDF-1.4"))
        assertTrue(pdf.contains("(Booking $booking ") && pdf.contains("(From: Rizal Park, Manila)"))
    }
}
