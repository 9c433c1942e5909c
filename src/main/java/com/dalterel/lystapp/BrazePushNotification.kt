package com.dalterel.lystapp

import app.analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.di.BaseMessagingService
import com.braze.push.BrazePushReceiver
import com.google.firebase.messaging.RemoteMessage
import app.analytics.events.AnalyticsEvent

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class BrazePushNotification : BaseMessagingService() {
  lateinit var analyticsTracker: AnalyticsTracker

  override fun onMessageReceived(message: RemoteMessage) {
    val logSource = o6.e_2.h
    // Only payloads flagged with "_ab" are routed to the Braze receiver
    val isBrazeNotification = message.data["_ab"] == "true"

    if (isBrazeNotification) {
      val data = message.data
      r6.a0_2.e(r6.a0_2.a, logSource, 2, null, o6.c_2(data), 6)

      // Copies every data entry into a string extra, logging each pair, before handing the intent
      // to the Braze receiver.
      val intent = Intent("firebase_messaging_service_routing_action").also {
        val extras = Bundle()
        for ((key, value) in data) {
          r6.a0_2.e(r6.a0_2.a, logSource, 4, null, o6.d_2(key, value), 6)
          extras.putString(key, value)
        }
        it.putExtras(extras)
      }

      BrazePushReceiver.a.b(this, intent, true)

      // The event is still tracked when uri is absent, with a null type.
      val type = message.data["uri"]
      analyticsTracker.track(AnalyticsEvent.SystemReceivedPushNotification(type))
    } else r6.a0_2.e(r6.a0_2.a, logSource, 2, null, o6.b_2(message), 6)
  }
}
