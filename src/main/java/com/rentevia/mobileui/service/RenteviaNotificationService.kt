/*
 * Turns incoming push messages into a single system notification that opens the main screen. Data
 * payloads are parsed from JSON into a model whose alert and title become the notification text.
 * Plain notification messages use their body and title directly. Both paths end in
 * showNotification, which makes sure a channel exists on Android 8.0 and later and then posts
 * under one fixed id.
 */
package com.rentevia.mobileui.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.rentevia.apc.R
import com.rentevia.mobileui.ui.MainActivity
import api.model.NotificationDataModel
import notification.payload.DataPayload
import notification.payload.MarketingCloudMessagingService

class RenteviaNotificationService : MarketingCloudMessagingService() {

    private val logTag = "RenteviaNotificationService"

    override fun onDataPayload(dataPayload: DataPayload, source: String) {
        println("******* onDataPayloadReceived!! :: DataPayload $dataPayload")
        try {
            val jsonString: String? = dataPayload.json
            var obj: NotificationDataModel? = null
            try {
                // A malformed or mismatched payload throws here; the trace is printed and obj
                // stays null, so no notification is shown for that message.
                obj = dataPayload.gson.fromJson(jsonString, NotificationDataModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            obj?.let { showNotification(it.alert, it.title) }
        } catch (ex: Exception) {
            // Errors outside parsing, such as while building or posting the notification, are
            // logged only when they carry a message.
            ex.message?.let { Log.e(logTag, it) }
        }
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(alert: String?, title: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            // The package name is both the channel id and its visible name, and it must match the
            // channel id given to the builder below. Creating the channel on every notification is
            // allowed, and re-creating an existing channel does not change its importance once
            // set.
            val notificationChannel = NotificationChannel(packageName, packageName, importance)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val intent = Intent(this, MainActivity::class.java)
        // Tapping clears any existing task and starts MainActivity fresh as its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(this, packageName).apply {
            setSmallIcon(R.drawable.ic_logo_rentevia_transparent)
            setColor(ContextCompat.getColor(this@RenteviaNotificationService, R.color.blue))
            setContentTitle(title)
            setContentText(alert)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            // Priority only takes effect below Android 8.0; from then on the channel's high
            // importance decides.
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        val notificationManagerCompat = NotificationManagerCompat.from(this)
        val notification: Notification = notificationBuilder.build()
        // Because the id is always 1, each new notification replaces the one still shown instead
        // of stacking.
        notificationManagerCompat.notify(1, notification)
    }

    override fun onNotification(notification: RemoteMessage.Notification, source: String) {
        Log.d(logTag, "******* onDataNotificationReceived!! :: Notification $notification")
        with(notification) {
            showNotification(body, title)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
