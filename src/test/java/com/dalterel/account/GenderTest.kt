/*
 * Tests sign in as user 102, whose department is menswear, and open the gender list from the
 * account screen through openGender. One test follows a choice to the server's record and back to
 * the row. Another edits the server's record directly and reads it through the profile cache
 * actor. A third stops the server before choosing. Results are read after idleUntil waits, since
 * server calls and screen changes are asynchronous.
 */
package com.dalterel.account

import account.state.MainAccountFragment
import android.widget.RadioButton
import android.widget.TextView
import app.account.gender.GenderSelectionFragment
import app.di.AppComponent
import app.user3.Result
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import user.profilecache.UserProfileCacheAction
import java.net.URI

/** The account's gender row: the choice reaches the user's profile on the server. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class GenderTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { app.authRepository.login("bo@example.com", "secret2") }
    }

    @After
    fun tearDown() = server.stop()

    private fun openGender(): Pair<com.dalterel.account.mainAccount.view.AccountActivity, GenderSelectionFragment> {
        val account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerGenderSelection)
        // A click counts only once the row has its listener, so the wait comes first.
        idleUntil { row.hasOnClickListeners() }
        row.performClick()
        return account to AccountScreens.shown(account, GenderSelectionFragment::class.java)
    }

    @Test
    fun womenswearReachesTheProfile() {
        val (account, gender) = openGender()
        val men = gender.requireView().findViewById<RadioButton>(R.id.genderSelectionMenswear)
        // Menswear starts checked from the profile, and waiting for it shows the list holds the
        // current value before it is changed.
        idleUntil { men.isChecked }
        assertTrue(men.isChecked)
        gender.requireView().findViewById<RadioButton>(R.id.genderSelectionWomenswear).performClick()
        // Choosing brings back the main account fragment, and the server's record is read only
        // after that return.
        AccountScreens.shown(account, MainAccountFragment::class.java)
        assertEquals("F", server.users().first { it["id"].asLong == 102L }["gender"].asString)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerGenderSelection)
        idleUntil { row.itemValue.toString() == app.getString(R.string.account_gender_woman) }
        assertEquals(app.getString(R.string.account_gender_woman), row.itemValue.toString())
    }

    /** A profile whose gender the server holds empty, as a social sign-up leaves it, has no gender yet; the profile cache goes on answering. */
    @Test
    fun anEmptyGenderIsNoGenderYet() {
        // Writes an empty gender straight into the server's record of user 102.
        server.users().first { it["id"].asLong == 102L }.addProperty("gender", "")
        val cache = (app.generatedComponent() as AppComponent).userProfileCacheActor.get()
        // ResetCache goes to the actor before the reads, and the test expects those reads to
        // reflect the edited record. Each read is capped at 5 seconds, so a cache that stops
        // answering fails the test instead of hanging it.
        runBlocking {
            cache.actor.send(UserProfileCacheAction.ResetCache)
            assertEquals(Result.Empty, withTimeout(5_000) { cache.getGender() })
            assertTrue(withTimeout(5_000) { cache.getCountry() } is Result.Success)
        }
    }

    @Test
    fun withoutTheServerItSaysSoAndStays() {
        val (account, gender) = openGender()
        // The server stops after the gender list is shown, so only the save fails: the no-internet
        // snackbar appears and the list stays on top.
        server.stop()
        gender.requireView().findViewById<RadioButton>(R.id.genderSelectionWomenswear).performClick()
        val snackbar = { account.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbar() != null }
        assertEquals(app.getString(R.string.error_no_internet), snackbar())
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.accountFragmentContainer) is GenderSelectionFragment)
    }
}
