package com.solvoza.user.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvoza.user.dev.AppHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A photo picked on the profile editor is uploaded (multipart) and saved as the rider's profile picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfilePhotoJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    // A 1x1 PNG, as a gallery would hold it
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT)

    @Test
    fun picksUploadsAndSavesAPhoto() {
        compose.mainClock.autoAdvance = false
        AppHost.signIn("9175000101")
        val main = AppHost.start()
        lateinit var activity: Activity
        main.onActivity { activity = it }
        compose.waitText("What to call you")
        compose.openTab(2)
        compose.waitText("Complete Profile")
        compose.onNodeWithText("Complete Profile").performClick()
        compose.waitText("Update Profile")
        compose.mainClock.advanceTimeBy(500)

        // The avatar: the editor's large clickable image.
        fun pickPhoto(result: Int, data: Intent?) {
            val avatars = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
            val sizes = avatars.fetchSemanticsNodes().map { it.size.width }
            val i = sizes.indexOf(sizes.max())
            // Requests started before (home's location permission) are not the picker's.
            while (shadowOf(activity).nextStartedActivityForResult != null) continue
            avatars[i].performClick()
            AppHost.waitFor { compose.mainClock.advanceTimeBy(100); shadowOf(activity).peekNextStartedActivityForResult() != null }
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, result, data)
            compose.mainClock.advanceTimeBy(300)
        }

        // Nothing picked: the editor says so and the save stays disabled.
        pickPhoto(Activity.RESULT_CANCELED, null)
        assertEquals("unable to read Image", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Update Profile").assertIsNotEnabled()

        // A picture picked as a file: it is uploaded at once; Update Profile saves it on the rider.
        val photo = File(AppHost.app.cacheDir, "avatar.png").apply { writeBytes(png) }
        val uploads = AppHost.standIn.uploads()
        pickPhoto(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); AppHost.standIn.uploads() > uploads }
        compose.mainClock.advanceTimeBy(300)
        compose.onNodeWithText("Update Profile").performClick()
        AppHost.waitFor { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Update Profile")).fetchSemanticsNodes().isEmpty() }

        // The rider's picture is the file picked, as the stand-in serves it.
        val picture = RiderCalls.call("GET", "rider/").getAsJsonObject("data")["profile_pic_url"].asString
        assertEquals("avatar.png", picture.substringAfterLast('/'))
        OkHttpClient().newCall(Request.Builder().url(picture).build()).execute().use { assertArrayEquals(png, it.body!!.bytes()) }
    }
}
