package com.dalterel.account

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dalterel.account.mainAccount.view.AccountActivity
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.splash.view.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * How a user reaches the account screens: the app starts from its launcher, the splash opens home,
 * and home's toolbar account item starts AccountActivity for request 1001; home's onActivityResult
 * ends the session when the account screen answers RESULT_OK with the logout extra.
 */
object AccountScreens {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var home: HomeActivity
    private lateinit var request: android.content.Intent

    fun open(): AccountActivity {
        shadowOf(app).clearNextStartedActivities()
        // The cookie banner is answered: with no answer, home's start-up opens more screens at random times.
        app.sharedPreferences.setGdprCookieConsentVersion(1)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        idleUntil { toolbar.menu.findItem(R.id.menu_account)?.isVisible == true }
        toolbar.menu.performIdentifierAction(R.id.menu_account, 0)
        // Home's start-up opens screens of its own at times of its own (request -1): passed over.
        var started: ShadowActivity.IntentForResult? = null
        idleUntil { started = shadowOf(home).nextStartedActivityForResult ?: started; started?.requestCode == 1001 }
        assertEquals(AccountActivity::class.java.name, started!!.intent.component!!.className)
        assertEquals(1001, started!!.requestCode)
        request = started!!.intent
        shadowOf(app).clearNextStartedActivities()
        return Robolectric.buildActivity(AccountActivity::class.java, request).setup().get()
    }

    /** The fragment on top of the account screen, once it is [type]. */
    fun <T : Fragment> shown(account: AccountActivity, type: Class<T>): T {
        idleUntil { type.isInstance(account.supportFragmentManager.findFragmentById(R.id.accountFragmentContainer)) }
        return type.cast(account.supportFragmentManager.findFragmentById(R.id.accountFragmentContainer))!!
    }

    /** Hands the account screen's answer back to home, as Android does when it finishes. */
    fun answerHome(account: Activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        shadowOf(home).receiveResult(request, shadowOf(account).resultCode, shadowOf(account).resultIntent)
    }
}
