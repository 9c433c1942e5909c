/*
 * Drives the Saved tab's lists view model directly, with no screen, against a fresh ShopServer for
 * each test. Each test first sets up a session: a password login, a guest login, or a login
 * followed by stopping the server. It then builds a new view model and calls loadFirstPage.
 * Success and emptiness show up in uiStateFlow's current value. A network failure instead arrives
 * as a one-off UiEvent on eventsFlow, which the test must already be collecting before the load
 * starts.
 */
package com.dalterel.lystapp

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.AppViewModelComponent
import app.norsatro.viewmodel.UiEvent
import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import uistate.LoadedState
import java.net.URI

/** The Saved tab's lists page: the user's lists as its view model loads them from the backend stand-in. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class MyListsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /** The view model as the app's view-model component builds it for the lists page. */
    private fun listsViewModel(): NorsaTroViewModel {
        // The app's Hilt graph is the root for a view-model component built with an empty
        // SavedStateHandle.
        val component = (app as App).generatedComponent() as AppComponent
        // The map is keyed by the view model's class name, and the provider's get builds the
        // instance.
        return AppViewModelComponent(component, null, SavedStateHandle()).getHiltViewModelMap()
            .getValue(NorsaTroViewModel::class.java.name).get() as NorsaTroViewModel
    }

    @Test
    fun signedInUserSeesTheirListsNewestFirst() = runBlocking {
        (app as App).authRepository.login("ann@example.com", "secret1")
        val viewModel = listsViewModel()
        viewModel.loadFirstPage()
        // The state is read right after loadFirstPage with no waiting, so these checks hold only
        // if the load has finished by the time loadFirstPage returns.
        val state = viewModel.uiStateFlow.value
        assertEquals(LoadedState.COMPLETE, state.loadedState)
        assertEquals(listOf("Weekend shoes", "Winter coats"), state.items.map { it.title })
        assertEquals(listOf("3 items", "2 items"), state.items.map { it.descriptionText })
        assertEquals("5002", state.items[0].analyticsData.id)
        assertEquals(null, state.page)
    }

    @Test
    fun userWithoutListsGetsTheEmptyState() = runBlocking {
        // a guest has no lists: a loaded page with no items is the empty state, not an error
        (app as App).authRepository.guestLogin()
        val viewModel = listsViewModel()
        viewModel.loadFirstPage()
        assertEquals(LoadedState.EMPTY, viewModel.uiStateFlow.value.loadedState)
        assertEquals(emptyList<Any>(), viewModel.uiStateFlow.value.items)
    }

    @Test
    fun unreachableServerIsAnsweredWithTheNoInternetMessage() = runBlocking {
        (app as App).authRepository.login("ann@example.com", "secret1")
        // Stopped only after login, so the session exists but the lists request finds no server.
        server.stop()
        val viewModel = listsViewModel()
        // Collection starts before the load, and yield lets that coroutine run and subscribe
        // first. An event sent before any collector could be missed by a collector that starts
        // later.
        val event = async { viewModel.eventsFlow.first() }
        kotlinx.coroutines.yield()
        viewModel.loadFirstPage()
        assertEquals(UiEvent.SnackbarError(app.getString(R.string.error_no_internet)), event.await())
        // A failed load leaves loadedState at COMPLETE: the failure is reported only through the
        // event.
        assertEquals(LoadedState.COMPLETE, viewModel.uiStateFlow.value.loadedState)
    }
}
