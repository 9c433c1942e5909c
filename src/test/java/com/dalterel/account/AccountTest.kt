/*
 * Each test starts ShopServer on the API port, puts a session in place and opens the account
 * screen through AccountScreens. It then reads the rows and the sign-in button once their data has
 * loaded. Leaving the account screen is followed to the end: the activity finishes, answerHome
 * hands its result back to home, and home's reaction is checked by the next activity it starts and
 * by the repository's login state. idleUntil waits on conditions rather than fixed delays, because
 * profile loads, server calls and screen starts all finish asynchronously.
 */
package com.dalterel.account

import account.state.MainAccountFragment
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.lystapp.skipToOnboarding
import com.dalterel.onboarding.activity.view.OnboardingActivity
import com.dalterel.splash.view.SplashActivity
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The account screen from the home toolbar's account item: signed in, as a guest, and signing out. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class AccountTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun row(account: Activity, id: Int) = account.findViewById<AccountSingleLineItemView>(id)

    @Test
    fun signedInShowsTheProfileAndSignsOut() {
        // Signing in before the screen opens makes it show user 102's profile, whose department
        // and country come from the server's record.
        runBlocking { app.authRepository.login("bo@example.com", "secret2") }
        val account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        // Rows fill in once the profile arrives, so the assertions wait until the country row has
        // a value.
        idleUntil { row(account, R.id.accountContainerCountrySelection).itemValue.isNotEmpty() }
        assertEquals("Menswear", row(account, R.id.accountContainerGenderSelection).itemValue.toString())
        assertEquals("United States", row(account, R.id.accountContainerCountrySelection).itemValue.toString())
        // Order history and marketing preferences are shown to a signed-in user, whereas the guest
        // test expects both to be GONE.
        assertEquals(View.VISIBLE, row(account, R.id.accountContainerOrderHistory).visibility)
        assertEquals(View.VISIBLE, row(account, R.id.accountContainerMarketingPreferences).visibility)
        val signOut = account.findViewById<TextView>(R.id.accountButtonSingOut)
        assertEquals(app.getString(R.string.account_sign_out), signOut.text.toString())
        assertEquals(app.getString(R.string.account_title), account.supportActionBar!!.title)

        // Sign-out finishes the account screen with RESULT_OK and the logout extra set, which is
        // the answer home's onActivityResult acts on.
        signOut.performClick()
        idleUntil { account.isFinishing }
        assertTrue(shadowOf(account).resultIntent.getBooleanExtra(MainAccountFragment.ACCOUNT_LOGOUT_EXTRA, false))
        AccountScreens.answerHome(account)
        // the session ends: the welcome screen opens, and the next start shows it too
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(runBlocking { app.authRepository.isLoggedIn() })
        // A fresh start from the launcher shows the logout persisted, because the splash again
        // opens the welcome screen.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestSignsInFromIt() {
        // the welcome screen's skip opens a guest's session; the guest picks a department in onboarding
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, skipToOnboarding()).setup().get()
        // The view is looked up again on every poll, since it may not exist yet. The click only
        // counts once the view is shown and enabled.
        val womenswear = { onboarding.findViewById<TextView>(R.id.onboardingGenderSelectionWomenswear) }
        idleUntil { womenswear()?.let { it.isShown && it.isEnabled } == true }
        womenswear().performClick()
        // The choice has reached the server once a registered guest has gender F.
        idleUntil { server.guests.values.any { it["gender"]?.asString == "F" } }
        val account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        // For a guest, the same accountButtonSingOut button reads as sign-in. Its text is set only
        // once the guest state is known, hence the wait.
        val signIn = account.findViewById<TextView>(R.id.accountButtonSingOut)
        idleUntil { signIn.text.toString() == app.getString(R.string.account_sign_in) }
        assertEquals(app.getString(R.string.account_sign_in), signIn.text.toString())
        // a guest has no orders and no marketing preferences
        assertEquals(View.GONE, row(account, R.id.accountContainerOrderHistory).visibility)
        assertEquals(View.GONE, row(account, R.id.accountContainerMarketingPreferences).visibility)
        // Signing in also finishes the account screen with RESULT_OK, and home answers by opening
        // the welcome screen.
        signIn.performClick()
        idleUntil { account.isFinishing }
        AccountScreens.answerHome(account)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
