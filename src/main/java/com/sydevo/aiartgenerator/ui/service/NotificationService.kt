/*
 * Turns each incoming Firebase Cloud Messaging message into a high-importance system notification
 * that opens SplashActivity in a fresh task when tapped. On Android 8.0 and later, the channel is
 * created before the builder uses its ID, because a notification posted to a channel that doesn't
 * exist is not shown. Every notification uses the fixed ID 1000, so a new message replaces the
 * previous one instead of stacking.
 */
package com.sydevo.aiartgenerator.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ui.activities.SplashActivity

class NotificationService : FirebaseMessagingService() {
    private fun createNotificationChannel(
        notificationManager: NotificationManager,
        notificationChannelId: String
    ) {
        // The channel uses high importance, lights and the vibration pattern 0, 1000, 500, 1000
        // (no delay, vibrate 1 s, pause 0.5 s, vibrate 1 s); the system keeps a channel's existing
        // behaviour, so later calls with the same ID do not change these settings.
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description = ""
        notificationChannel.enableLights(true)
        notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_ID)
        }
        val notificationIntent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards any existing task of the app, so a tap always
        // starts fresh from SplashActivity.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is fixed at 1100; above Android 10 the PendingIntent is immutable,
        // otherwise FLAG_UPDATE_CURRENT updates the one already held for this code.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            NOTIFICATION_REQUEST_CODE,
            notificationIntent,
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Generate the notification
        val mBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        mBuilder.setContentIntent(resultPendingIntent)
        // For data-only messages, notification is null, so the title and text are left null.
        mBuilder
            .setAutoCancel(true)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(Color.BLUE)

        // Issue the notification
        notificationManager.notify(1000, mBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseInstanceIdService"
        const val NOTIFICATION_REQUEST_CODE = 1100
        const val NOTIFICATION_CHANNEL_ID = "notification_channel_id"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only logs the new registration token; nothing in this class sends or stores it.
        Log.e(TAG, "onNewToken: $token")
    }
}
