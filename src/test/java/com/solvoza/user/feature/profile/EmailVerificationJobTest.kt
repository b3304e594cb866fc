package com.solvoza.user.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.solvoza.user.dev.AppHost
import com.solvoza.user.dev.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The link in the verification e-mail opens the app, which verifies the address and opens the profile editor; a stale link is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EmailVerificationJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theLinkVerifiesTheEmail() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9175000102")
        // The rider saved a full profile with an e-mail; the stand-in sent the link.
        RiderCalls.call("PATCH", "rider/update/", """{"full_name":"Ana Cruz","email":"ana.cruz@mail.ph","gender":"FEMALE","dob":"1990-05-31"}""")
        val code = AppHost.standIn.emailVerificationId("+639175000102")

        // The rider opens the link: the splash hands its code to the main screen.
        val main = openLink(code)

        // The editor opens on the rider's profile, and the stand-in holds the address as verified.
        compose.waitText("Update Profile")
        compose.waitText("ana.cruz@mail.ph")
        AppHost.waitFor { RiderCalls.call("GET", "rider/").getAsJsonObject("data")["is_email_verified"].asBoolean }

        // Back on home, the profile tab counts the profile complete: its button reads Edit Profile.
        main.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Update Profile")).fetchSemanticsNodes().isEmpty() }
        compose.openTab(2)
        compose.waitText("Quick Actions")
        compose.waitText("Edit Profile")
        assertTrue(compose.onAllNodes(hasText("Complete Profile")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aStaleLinkIsRefused() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9175000103")
        RiderCalls.call("PATCH", "rider/update/", """{"full_name":"Ben Reyes","email":"ben.reyes@mail.ph"}""")
        openLink("0123456789abcdef")
        compose.waitText("Update Profile")
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This verification link is invalid or has expired", ShadowToast.getTextOfLatestToast())
        assertFalse(RiderCalls.call("GET", "rider/").getAsJsonObject("data")["is_email_verified"].asBoolean)
    }

    /** Opens the app from the e-mail's link with [code], as the browser does; returns the main screen. */
    private fun openLink(code: String): ActivityScenario<Activity> {
        AppHost.prepare()
        ActivityScenario.launch<Activity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://solvoza.example/email-verification/$code"),
            AppHost.app, SplashActivity::class.java))
        val next = AppHost.nextStarted()
        assertEquals(code, next.getStringExtra("email_code"))
        return ActivityScenario.launch(next)
    }
}
