package com.solvoza.user.feature.auth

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
import com.solvoza.user.dev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Log in with a Philippine number and the OTP the stand-in sent; a wrong code first. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForNode(matcher: SemanticsMatcher) = AppHost.waitForNode(compose, matcher)

    @Test
    fun logsInWithPhoneAndOtp() {
        compose.mainClock.autoAdvance = false
        AppHost.start()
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
    }
}
