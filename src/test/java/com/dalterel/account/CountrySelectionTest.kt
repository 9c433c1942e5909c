/*
 * The user with id 101, signed in during setUp, starts with GB as the country on the server. pick
 * opens the account screen, waits for the country row to take clicks, opens the country list and
 * taps a country by its name. Each test then checks the server's record through profileCountry,
 * and checks what the screen shows.
 */
package com.dalterel.account

import account.state.MainAccountFragment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.countryselection2.CountryAdapter
import app.countryselection2.CountrySelectionFragment
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.account.mainAccount.view.AccountActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The account's country row: the country a user picks from the list is saved on the profile and shown. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class CountrySelectionTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer
    private lateinit var account: AccountActivity

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { app.authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    private fun countryRow() = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerCountrySelection)

    /** Opens the country list from the account screen and taps the row named [name]. */
    private fun pick(name: String) {
        account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        // A click before the row has a listener does nothing, so the test waits for one.
        idleUntil { countryRow().hasOnClickListeners() }
        countryRow().performClick()
        val list = AccountScreens.shown(account, CountrySelectionFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.countriesRecyclerView)
        // Waits until the list holds more than 200 countries before searching it by name.
        idleUntil { (list.adapter as CountryAdapter).itemCount > 200 }
        // RecyclerView lays out only rows near the visible area, so the wanted row is scrolled
        // into view first. Its position comes from the adapter's list, matched by name.
        list.scrollToPosition((list.adapter as CountryAdapter).currentList.indexOfFirst { it.name == name })
        // Attached children are searched by their text, because a child's index does not follow
        // the adapter position.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.countrySelectionItemName).text == name } }
        idleUntil { row() != null }
        row()!!.performClick()
    }

    /**
     * Reads the country code on the server's record of user 101, the account signed in during
     * setUp.
     */
    private fun profileCountry() = server.users().first { it["id"].asLong == 101L }["country"].asString

    @Test
    fun theChosenCountryIsSavedAndShown() {
        pick("United States")
        AccountScreens.shown(account, MainAccountFragment::class.java)
        assertEquals("US", profileCountry())
        idleUntil { countryRow().itemValue.toString() == "United States" }
        assertEquals("United States", countryRow().itemValue.toString())
    }

    @Test
    fun aCountryTheShopDoesNotServeIsRefused() {
        // France is refused: the generic error snackbar shows, the country list stays on top, and
        // the server's record keeps GB.
        pick("France")
        val snackbar = { account.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbar() != null }
        assertEquals(app.getString(R.string.error_generic), snackbar())
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.accountFragmentContainer) is CountrySelectionFragment)
        assertEquals("GB", profileCountry())
    }
}
