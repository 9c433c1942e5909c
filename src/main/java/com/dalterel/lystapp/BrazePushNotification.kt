/*
 * Receives Firebase push messages. A message whose data marks it as a Braze push is rebuilt as an
 * intent with every data entry copied into string extras. The intent goes to Braze's push
 * receiver, and a received-push analytics event is tracked. Any other message is only logged.
 */
package com.dalterel.lystapp

import app.analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.di.BaseMessagingService
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazePushReceiver
import com.braze.support.BrazeLogger
import com.google.firebase.messaging.RemoteMessage
import app.analytics.events.AnalyticsEvent

/**
 * Suppresses the lint check that asks for an onNewToken override, which this service does not
 * provide.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class BrazePushNotification : BaseMessagingService() {
  /**
   * Must be set before the first message arrives, or tracking throws.
   */
  lateinit var analyticsTracker: AnalyticsTracker

  override fun onMessageReceived(message: RemoteMessage) {
    val logSource = BrazeLogger.getBrazeLogTag(BrazeFirebaseMessagingService::class.java)
    // Only payloads flagged with "_ab" are routed to the Braze receiver
    val isBrazeNotification = message.data["_ab"] == "true"

    if (isBrazeNotification) {
      val data = message.data
      BrazeLogger.brazelog(logSource, BrazeLogger.Priority.I, null) { "Braze push message received with data: $data" }

      // Each data pair becomes one string extra under the same key, so the receiver sees the
      // payload unchanged.
      val intent = Intent("firebase_messaging_service_routing_action").also {
        val extras = Bundle()
        for ((key, value) in data) {
          BrazeLogger.brazelog(logSource, BrazeLogger.Priority.V, null) { "Push extra: $key = $value" }
          extras.putString(key, value)
        }
        it.putExtras(extras)
      }

      BrazePushReceiver.Companion.handleReceivedIntent(this, intent, true)

      // Null when the payload has no "uri" entry; the null is passed to the event as it is.
      val type = message.data["uri"]
      analyticsTracker.track(AnalyticsEvent.SystemReceivedPushNotification(type))
    } else BrazeLogger.brazelog(logSource, BrazeLogger.Priority.I, null) { "Push message not from Braze, left alone: $message" }
  }
}
