/*
 * Feeds push messages straight into the app's messaging service and checks what the shadowed
 * notification manager records. The first test follows a tap from the notification's content
 * intent, through the activity the manifest resolves for it, to the link that the splash screen
 * takes. The second test calls the token callback directly and reads the token back from Braze.
 * The third delivers a message without the first test's "_ab" entry and checks that no
 * notification appears.
 */
package com.dalterel.lystapp.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.braze.Braze
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.google.android.gms.tasks.Tasks
import ds.PushTokenCallback
import com.dalterel.lystapp.BrazePushNotification
import com.dalterel.lystapp.idleUntil
import com.dalterel.splash.view.SplashActivity
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message as Firebase hands it to the app's messaging service. */
@RunWith(AppHostRunner::class)
class PushMessageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes the shadow of the current notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun deliver(data: Map<String, String>) {
        // A fresh service instance for each message, created by Robolectric so its lifecycle
        // starts as it would on a device.
        val service = Robolectric.setupService(BrazePushNotification::class.java)
        service.onMessageReceived(RemoteMessage.Builder("0@fcm.googleapis.com").setData(data).build())
    }

    @Test
    fun aPushFromTheMessagingSdkShowsItsNotification() {
        deliver(mapOf("_ab" to "true", "t" to "New in", "a" to "Fresh arrivals from Ganni", "uri" to "https://www.shop.example/shop/designers/ganni/"))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        // single fails if more than one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("New in", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Fresh arrivals from Ganni", shown.extras.getCharSequence("android.text").toString())
        // tapping it opens its link, which the splash screen takes
        shown.contentIntent.send()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // the messaging SDK's trampoline screen, which the manifest gives the tap, opens the link
        val tapped = shadowOf(app).nextStartedActivity
        // The activity that handles the tap is resolved through the package manager, that is from
        // the manifest, rather than assumed.
        val trampoline = app.packageManager.resolveActivity(tapped, 0)!!.activityInfo.name
        assertEquals(NotificationTrampolineActivity::class.java.name, trampoline)
        // Built from the resolved class name and run through setup so it handles the tap intent
        // and starts the next activity.
        Robolectric.buildActivity(Class.forName(trampoline).asSubclass(Activity::class.java), tapped).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        // The link from the message's "uri" entry reaches the next activity unchanged, as its
        // data.
        assertEquals("https://www.shop.example/shop/designers/ganni/", opened.dataString)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheMessagingSdk() {
        // The callback that App.onCreate hands Firebase's token request (the request itself needs
        // Google's servers), given a token as Firebase gives it.
        PushTokenCallback(app as App).onComplete(Tasks.forResult("token-1"))
        assertEquals("token-1", Braze.getInstance(app).registeredPushToken)
    }

    @Test
    fun aMessageFromElsewhereIsLeftAlone() {
        deliver(mapOf("t" to "Other", "a" to "Not ours"))
        // No notification is expected, so the test waits two seconds of wall time for a late one
        // before checking that none arrived.
        val until = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > until }
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
