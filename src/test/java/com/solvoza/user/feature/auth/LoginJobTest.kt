package com.solvoza.user.feature.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.solvoza.user.dev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in with a Philippine number and the OTP the stand-in sent; a wrong code first. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    /** Denies the permission request the activity made last, as the system prompt answers it. */
    private fun deny(scenario: ActivityScenario<Activity>) = scenario.onActivity { a ->
        val names = shadowOf(a).lastRequestedPermission.requestedPermissions
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
    }

    @Test
    fun logsInWithPhoneAndOtp() {
        compose.mainClock.autoAdvance = false
        val scenario = AppHost.start()
        waitForNode(hasText("Get OTP"))

        val number = "9" + (100_000_000 + System.nanoTime() % 900_000_000)
        val code = AppHost.requestOtp(compose, number)
        assertEquals(4, code.length)
        compose.onNodeWithText("The OTP you have entered is incorrect").assertIsNotDisplayed()

        // A wrong code: the error line and the "Login Error" toast.
        val wrong = ((code.toInt() + 1) % 10_000).toString().padStart(4, '0')
        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Verify").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login Error: OTP is invalid ", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("The OTP you have entered is incorrect").assertIsDisplayed()

        // The right code: a new rider goes on to the location permission page.
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.mainClock.advanceTimeBy(1_500)
        compose.onNodeWithText("Verify").performClick()
        waitForNode(hasText("Grant Location Access"))
        assertTrue(AppHost.standIn.otp("+63$number") == null)

        // The rider turns down the notification prompt, then location access: a card sends them to the app's settings.
        AppHost.answerNameSheet(compose, "Ana Cruz")
        deny(scenario)
        compose.onNodeWithText("Enable Location").performClick()
        deny(scenario)
        waitForNode(hasText("We Require Location Permission To Move Further"))
    }
}
