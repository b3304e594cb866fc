package com.solvoza.user.feature.profile

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The profile tab's editor saves name, gender, date of birth and e-mail; a malformed e-mail is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditProfileJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() { compose.mainClock.advanceTimeBy(500); AppHost.waitFor { true } }

    @Test
    fun editsAndSavesTheProfile() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9171160002")
        // West of UTC, the picked day's UTC-midnight millis read in the local zone fall on the day before.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        AppHost.start()
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Complete Profile")
        compose.onNodeWithText("Complete Profile").performClick()
        compose.waitText("Update Profile")
        settle()

        compose.onNode(hasSetTextAction() and hasText("User Name")).performTextReplacement("Ana Cruz")
        compose.onNodeWithText("Female").performClick()
        // Date of birth: the first of last month, from the picker.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Select Date Of Birth"))).onFirst().performClick()
        settle()
        compose.onNodeWithContentDescription("Change to previous month").performClick()
        settle()
        compose.onAllNodes(hasText(" 1, ", substring = true) and hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("OK").performClick()
        settle()

        // An address without a domain: the screen flags it and the save is refused.
        compose.onNode(hasSetTextAction() and hasText("Enter Email ID")).performTextReplacement("ana.cruz@mail")
        compose.waitText("Invalid Email ID format.")
        compose.onNodeWithText("Update Profile").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter a valid e-mail address", ShadowToast.getTextOfLatestToast())

        compose.onNode(hasSetTextAction() and hasText("ana.cruz@mail")).performTextReplacement("ana.cruz@mail.ph")
        compose.waitText("We will send a verification link")
        compose.onNodeWithText("Update Profile").performClick()

        // Saved: back on the profile, which shows the name; the stand-in holds every field.
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Quick Actions")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitText("Ana Cruz")
        val rider = RiderCalls.call("GET", "rider/").getAsJsonObject("data")
        assertEquals("Ana Cruz", rider["full_name"].asString)
        assertEquals("ana.cruz@mail.ph", rider["email"].asString)
        assertEquals("FEMALE", rider["gender"].asString)
        assertEquals(LocalDate.now().minusMonths(1).withDayOfMonth(1).toString(), rider["dob"].asString)
    }
}
