/*
 * Signs a rider in, opens the profile tab and taps Terms & Conditions. Instead of looking for a
 * new screen, it checks that the next activity the app started is a view intent whose data is the
 * terms page.
 */
package com.solvoza.user.feature.profile

import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's About list opens the Terms of Service in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AboutJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun opensTheTermsOfService() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160006")
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Terms & Conditions")
        compose.onNodeWithText("Terms & Conditions").performClick()
        // The intent of the next activity the app started, taken after the tap.
        val view = AppHost.nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.rideapp.example/user-terms-of-service", view.dataString)
    }
}
