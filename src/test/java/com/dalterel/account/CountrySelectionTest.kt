package com.dalterel.account

import account.state.MainAccountFragment
import androidx.lifecycle.ViewModelProvider
import app.countryselection2.CountrySelectionEvent
import app.countryselection2.CountryUi
import app.countryselection2.onCountrySelected
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.account.countrySelection.view.CountrySelectionViewModel
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * The country a user picks is saved on the profile, and the account screen then reads it back.
 * The country screen itself waits for its list's fast scroller library, so this drives its view
 * model, as the app's graph builds it for the account screen's host.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class CountrySelectionTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { app.authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    private fun choose(country: CountryUi): List<CountrySelectionEvent> {
        val account = AccountScreens.open()
        val viewModel = ViewModelProvider(account)[CountrySelectionViewModel::class.java]
        val events = mutableListOf<CountrySelectionEvent>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.collect { events += it } }
        runBlocking { viewModel.onCountrySelected(country) }
        collector.cancel()
        return events
    }

    private fun profileCountry() = server.users().first { it["id"].asLong == 101L }["country"].asString

    @Test
    fun theChosenCountryIsSavedAndReadBack() {
        assertEquals(listOf(CountrySelectionEvent.NavigateBack), choose(CountryUi("United States", "US")))
        assertEquals("US", profileCountry())
        val account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerCountrySelection)
        idleUntil { row.itemValue.isNotEmpty() }
        assertEquals("United States", row.itemValue.toString())
    }

    @Test
    fun aCountryTheShopDoesNotServeIsRefused() {
        val events = choose(CountryUi("France", "FR"))
        assertEquals(listOf(CountrySelectionEvent.SnackBarError(app.getString(R.string.error_generic))), events)
        assertEquals("GB", profileCountry())
    }
}
