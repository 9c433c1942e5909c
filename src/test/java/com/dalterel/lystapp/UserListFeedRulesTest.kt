package com.dalterel.lystapp

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.AppViewModelComponent
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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
import shopserver.userLists
import ugl.feed.FeedEvent
import ugl.feed.UglFeedUi
import ugl.feed.deleteListConfirmed
import ugl.feed.onInformationBannerCloseClicked
import java.net.URI

/** The rules a user list's feed rests on: the rows' order, the banner once closed, a failed delete. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class UserListFeedRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        SavedTabScreen.signIn(server, "gucci-leather-loafers")
    }

    @After
    fun tearDown() = server.stop()

    /** The feed's view model as the app's view-model component builds it, with the arguments the lists page passes. */
    private fun feed(id: String) = AppViewModelComponent((app as App).generatedComponent() as AppComponent, null,
        SavedStateHandle(mapOf("domain" to "user", "type" to "user_generated", "id" to id)))
        .getHiltViewModelMap().getValue(UserGeneratedListFeedViewModel::class.java.name).get() as UserGeneratedListFeedViewModel

    private fun kinds(viewModel: UserGeneratedListFeedViewModel) = viewModel.state.value.items.map {
        when (it) {
            is UglFeedUi.UglProductCardUI -> it.slug
            else -> it::class.simpleName!!
        }
    }

    @Test
    fun headerThenTheListsProductsThenTheRelatedOnesBelow() = runBlocking {
        val viewModel = feed("5002")
        viewModel.loadFeed()
        // the list has no next page, so the related products follow on their own, below it
        idleUntil { !viewModel.state.value.loadingUgl }
        val rows = kinds(viewModel)
        assertEquals(listOf("UglHeaderUi", "InformationBannerUi", "nike-air-running-sneakers", "gucci-leather-loafers", "ganni-chunky-ankle-boots",
            "RelatedProductsHeaderUi"), rows.take(6))
        assertTrue(rows.size > 6 && rows.drop(6).none { it in rows.take(5) })
    }

    @Test
    fun aClosedBannerStaysClosed() = runBlocking {
        val viewModel = feed("5002")
        viewModel.loadFeed()
        idleUntil { !viewModel.state.value.loadingUgl }
        viewModel.onInformationBannerCloseClicked()
        assertEquals("UglHeaderUi", kinds(viewModel)[0])
        assertEquals("nike-air-running-sneakers", kinds(viewModel)[1])
        val again = feed("5002")
        again.loadFeed()
        idleUntil { !again.state.value.loadingUgl }
        assertEquals("nike-air-running-sneakers", kinds(again)[1])
    }

    @Test
    fun aDeleteThatFailsKeepsTheListAndSaysWhy() = runBlocking {
        // list 5003 is Bo's: the server refuses, and the screen says something went wrong
        val others = feed("5003")
        val refused = async { others.eventFlow.first() }
        kotlinx.coroutines.yield()
        others.deleteListConfirmed()
        assertEquals(FeedEvent.SnackBarError(app.getString(R.string.error_generic)), refused.await())
        assertEquals(listOf("Bags"), server.userLists(102).map { it["title"].asString })

        // with no server, it says there is no connection
        server.stop()
        val own = feed("5002")
        val offline = async { own.eventFlow.first() }
        kotlinx.coroutines.yield()
        own.deleteListConfirmed()
        assertEquals(FeedEvent.SnackBarError(app.getString(R.string.error_no_internet)), offline.await())
    }
}
