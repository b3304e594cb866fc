/*
 * Hands two FCM notification messages straight to FCMNotificationService and checks the
 * notifications it posts, the sounds of their channels and where a tap leads. Only the rides
 * message names a sound, so both a channel with a custom sound and one with the default sound are
 * covered. AppHost.prepare runs and POST_NOTIFICATIONS is granted before the service is built. The
 * ride notification's content intent is then followed from SplashActivity to LoginActivity,
 * checking that REMOVE_NOTIFICATION survives each hop.
 */
package com.solvoza.user.dev

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification on its channel; a tap opens the app through the splash. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A notification message as FCM hands it to the service: its fields under the gcm.n. keys. */
    private fun message(channel: String, title: String, body: String, sound: String?) =
        RemoteMessage.Builder("x").setData(
            mapOf("gcm.n.e" to "1", "gcm.n.android_channel_id" to channel, "gcm.n.title" to title, "gcm.n.body" to body) +
                (sound?.let { mapOf("gcm.n.sound2" to it) } ?: emptyMap())
        ).build()

    @Test
    fun messageShowsNotificationThatOpensTheApp() {
        compose.mainClock.autoAdvance = false
        AppHost.prepare()
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Building and creating the service runs its onCreate before onMessageReceived is called
        // on it directly.
        val service = Robolectric.buildService(FCMNotificationService::class.java).create().get()
        val manager = service.getSystemService(NotificationManager::class.java)!!

        service.onMessageReceived(message("rides", "Driver on the way", "Your driver arrives in 3 min", "solvoza"))
        service.onMessageReceived(message("news", "Weekend offer", "20% off your next ride", null))

        val posted = shadowOf(manager).allNotifications
        assertEquals(2, posted.size)
        // Notifications are matched by title, not by list order; single fails if a title is
        // missing or was posted twice.
        fun find(title: String) = posted.single { it.extras.getString(Notification.EXTRA_TITLE) == title }
        val ride = find("Driver on the way")
        assertEquals("rides", ride.channelId)
        assertEquals("Your driver arrives in 3 min", ride.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val news = find("Weekend offer")
        assertEquals("news", news.channelId)
        assertEquals("20% off your next ride", news.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // With the sound field the channel plays raw/solvoza; without it, the default notification sound.
        val rideSound = manager.getNotificationChannel("rides").sound
        assertEquals("android.resource", rideSound.scheme)
        assertEquals(AppHost.app.packageName, rideSound.authority)
        assertEquals("raw", rideSound.pathSegments[0])
        assertEquals("raw/solvoza", AppHost.app.resources.getResourceName(rideSound.lastPathSegment!!.toInt()).substringAfter(':'))
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, manager.getNotificationChannel("news").sound)

        // The tap: the content intent opens SplashActivity with REMOVE_NOTIFICATION, which it passes on.
        val tap = shadowOf(ride.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("REMOVE_NOTIFICATION", tap.action)
        // No rider is signed in here, so the splash routes on to LoginActivity, whose intent is
        // read from the started-activity record.
        ActivityScenario.launch<Activity>(tap)
        val next = AppHost.nextStarted()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("REMOVE_NOTIFICATION", next.action)
        var reached = ""
        // The forwarded intent is launched too, to check that LoginActivity itself opens with the
        // action.
        ActivityScenario.launch<Activity>(next).onActivity { reached = it::class.java.simpleName }
        assertEquals("LoginActivity", reached)
    }
}
