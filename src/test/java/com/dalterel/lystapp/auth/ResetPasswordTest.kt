/*
 * Walks the "forgot password" path (welcome, login, reset screen) against a local shop server and
 * checks each outcome of a reset request. `next` takes each activity the app starts from the
 * application's queue, checks its class, and builds it from that intent; this is how one screen
 * leads to the next in these tests. `requestReset` chains these moves with typing the email and
 * tapping send. Tests then read the server's "password_resets" array to see which requests
 * arrived, alongside what the screen shows.
 */
package com.dalterel.lystapp.auth

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalterel.login.home.view.LoginActivity
import com.dalterel.login.resetPassword.view.ResetPasswordActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.welcome.view.WelcomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The login screen's "forgot password" link: the reset request, the email-sent screen, its links. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ResetPasswordTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server takes the port of the app's API base URL so the app's requests reach it.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : AppCompatActivity> next(type: Class<T>): T {
        // Waits until an activity has been queued; taking it on the next line removes it, so a
        // later call sees the activity after it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** From the welcome screen to the login screen, its link tapped, and [email] sent from the reset screen. */
    private fun requestReset(email: String): ResetPasswordActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val logIn = welcome.findViewById<TextView>(R.id.welcomeButtonLogin)
        idleUntil { logIn.hasOnClickListeners() }
        logIn.performClick()
        val login = next(LoginActivity::class.java)
        // The link is a span inside the text, not a view with a listener, so its one ClickableSpan
        // is clicked directly; single() throws if the text holds none or more than one.
        val link = login.findViewById<TextView>(R.id.signInResetPassword)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        val reset = next(ResetPasswordActivity::class.java)
        val cta = reset.findViewById<TextView>(R.id.resetCta)
        reset.findViewById<EditText>(R.id.resetEditEmail).setText(email)
        // The send button is waited on until it is enabled by the email just entered, because a
        // click while it is disabled would send nothing.
        idleUntil { cta.isEnabled }
        cta.performClick()
        return reset
    }

    /**
     * Null until some snackbar has been shown in this activity.
     */
    private fun snackbarText(activity: AppCompatActivity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun knownEmailShowsTheSentScreenWhoseLinksWork() {
        val reset = requestReset("ann@example.com")
        // The sent screen replaces the form, so the title is looked up again on each poll until it
        // has text.
        idleUntil { reset.findViewById<TextView>(R.id.resetTextTitle)?.text?.isNotEmpty() == true }
        assertEquals(app.getString(R.string.reset_sent_header, "ann@example.com"), reset.findViewById<TextView>(R.id.resetTextTitle).text.toString())
        // Exactly one reset was recorded, for the email that was sent.
        assertEquals(listOf("ann@example.com"), server.data.getAsJsonArray("password_resets").map { it.asString })

        reset.findViewById<TextView>(R.id.resetRendEmailLink).performClick()
        idleUntil { snackbarText(reset) != null }
        assertEquals(app.getString(R.string.reset_resend_success), snackbarText(reset))
        // The resend adds a second request: the array grows from one entry to two.
        assertEquals(2, server.data.getAsJsonArray("password_resets").size())

        // With an email app on the device, its main screen opens.
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Inbox")
        // An activity with a MAIN filter in the app-email category is registered so that the
        // open-email intent can resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_APP_EMAIL); addCategory(Intent.CATEGORY_DEFAULT) })
        // With this check on, starting an intent that nothing resolves fails; the launch below
        // succeeds only because of the filter above.
        shadowOf(app).checkActivities(true)
        reset.findViewById<TextView>(R.id.resetOpenAppCta).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The started intent carries only the app-email category.
        assertEquals(setOf(Intent.CATEGORY_APP_EMAIL), shadowOf(app).nextStartedActivity.categories)
    }

    @Test
    fun noEmailAppIsSaid() {
        val reset = requestReset("bo@example.com")
        // The button is looked up again on each call, because it only exists once the sent screen
        // is shown.
        val openApp = { reset.findViewById<TextView>(R.id.resetOpenAppCta) }
        idleUntil { openApp()?.hasOnClickListeners() == true }
        // No mail activity is registered here, so the open-email start cannot resolve and the
        // screen answers with the message checked below.
        shadowOf(app).checkActivities(true)
        openApp().performClick()
        idleUntil { snackbarText(reset) != null }
        assertEquals(app.getString(R.string.error_no_email_app), snackbarText(reset))
    }

    @Test
    fun anEmailThatIsNoAddressGetsTheBackendsFieldError() {
        // The screen's own check lets it through (a one-letter top-level part); the backend does not.
        val reset = requestReset("ann@example.c")
        val field = reset.findViewById<TextInputLayout>(R.id.resetEditLayoutEmail)
        // The error comes from the server's reply, so it only appears after the request has
        // returned.
        idleUntil { field.error != null }
        assertEquals("Enter a valid email address.", field.error.toString())
        // The array was never created, because no reset was accepted.
        assertNull(server.data.getAsJsonArray("password_resets"))
    }
}
