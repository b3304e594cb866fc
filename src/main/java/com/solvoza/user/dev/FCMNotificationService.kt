/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification part into system
 * notifications. onMessageReceived first registers a channel through createNotificationChannel
 * under the payload's channel id. It then builds a notification that opens SplashActivity when
 * tapped, and posts it only if notification permission is granted. The channel sound comes from
 * the payload's sound field: "solvoza" in any letter case selects the bundled raw resource via
 * getUriForSoundName, and anything else selects the default notification sound.
 */
package com.solvoza.user.dev

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages whose notification part is null are dropped without showing anything.
        if (message.notification != null) {
            val title = message.notification?.title
            val body = message.notification?.body
            val channelId = message.notification!!.channelId

            // The channel is registered before the builder uses the same id. A null channel id
            // becomes the empty string here and below.
            createNotificationChannel(channelId ?: "", message)

            // to open this app - click on fcm
            val intent = Intent(this, SplashActivity::class.java)
            // Together these flags start the splash screen in a fresh task, finishing any
            // activities the app already has open.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "REMOVE_NOTIFICATION"
            // FLAG_IMMUTABLE stops the receiving side from altering the intent, and is required
            // when targeting Android 12 or later.
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            // The full body shows when the notification is expanded, while setContentText supplies
            // the collapsed one-line text.
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .bigText(body)

            val mBuilder = NotificationCompat.Builder(this, channelId ?: "")
                .setColor(ContextCompat.getColor(this, com.solvoza.user.core.ui.R.color.primary))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setStyle(bigTextStyle)
                // dismiss the notification when tapped
                .setAutoCancel(true)

            // Add as notification
            val manager = NotificationManagerCompat.from(this)
            // When permission is missing the method returns silently, but the channel has already
            // been created by this point.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Posting with an id already in use replaces that notification, and here the id is the
            // message's hashCode.
            manager.notify(message.hashCode(), mBuilder.build())
        }
    }

    private fun createNotificationChannel(
        channelId: String,
        message: RemoteMessage
    ) {
        // Channels exist only from API 26, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Channel Name"
            val description = "Channel Description"
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            channel.enableLights(true)
            channel.lightColor =
                ContextCompat.getColor(this, com.solvoza.user.core.ui.R.color.primary)

            // Kotlin's nullable equals returns false for a null sound, so a missing sound falls
            // through to the default branch.
            if (message.notification?.sound.equals("solvoza", ignoreCase = true)) {
                channel.setSound(getUriForSoundName(), Notification.AUDIO_ATTRIBUTES_DEFAULT)
            } else {
                val defaultSoundUri: Uri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                channel.setSound(defaultSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            }

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating an existing id keeps the sound and importance it was first registered
            // with.
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getUriForSoundName(): Uri {
        return Uri.parse("android.resource://" + applicationContext.packageName + "/raw/" + R.raw.solvoza)
    }

}
