/*
 * Calls the app's user-list use cases and a list view model directly, without screens, against a
 * ShopServer on the port of the configured API base URL. Before each test, setUp also calls
 * SavedTabScreen.signIn with the server and a product slug. repository builds a fresh
 * AppViewModelComponent from the app's generated component on each call and takes its
 * userListsRepository, which every use case here is given. Results are cast to their Success
 * types, so any other result fails the test with a ClassCastException. server.userLists shows what
 * the server holds afterwards.
 */
package com.dalterel.lystapp

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.AppViewModelComponent
import app.ugl.feed.DeleteUglResult
import app.ugl.feed.DeleteUglUseCaseDefault
import app.ugl.feed.GetUglFeedDetailResult
import app.ugl.feed.GetUglFeedDetailUseCaseDefault
import app.ugl.feed.GetUglRelatedProductsFeedDetailResult
import app.ugl.feed.GetUglRelatedProductsFeedDetailUseCaseDefault
import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel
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
import java.net.URI

/**
 * A user list's feed and its deletion, through the app's list repository and use cases against the
 * backend stand-in (the feed screen and its delete sheet still wait among the left-out files).
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ListFeedDataTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        SavedTabScreen.signIn(server, "gucci-leather-loafers")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A new AppViewModelComponent on each call, with null and an empty SavedStateHandle as its
     * other two arguments.
     */
    private fun repository() = AppViewModelComponent((app as App).generatedComponent() as AppComponent, null, SavedStateHandle())
        .userListsRepository()

    @Test
    fun aListsFeedGivesItsProductsThenTheOtherProducts() = runBlocking {
        // Page 1 of list 5002, fetched with the user and user_generated arguments.
        val feed = (GetUglFeedDetailUseCaseDefault(repository()).fetchPage("user", "user_generated", "5002", 1)
            as GetUglFeedDetailResult.Success).feed
        assertEquals("Weekend shoes", feed.title)
        assertEquals(listOf("nike-air-running-sneakers", "gucci-leather-loafers", "ganni-chunky-ankle-boots"), feed.items.map { it.slug })
        // Only the second item, the loafers, is pinned.
        assertEquals(listOf(false, true, false), feed.items.map { it.isPinned })
        // No next page, so the three items are the whole list.
        assertEquals(null, feed.nextPage)

        val related = (GetUglRelatedProductsFeedDetailUseCaseDefault(repository())("user", "user_generated", "5002", 1)
            as GetUglRelatedProductsFeedDetailResult.Success).feed
        // The related feed reports 9 products, and none of its items repeats a product of the
        // list.
        assertEquals(9, related.productCount)
        assertTrue(related.items.none { it.slug in feed.items.map { item -> item.slug } })
    }

    @Test
    fun aDeletedListLeavesTheListsPage() = runBlocking {
        assertEquals(DeleteUglResult.DeletedUgl, DeleteUglUseCaseDefault(repository()).deleteUgl("user", "user_generated", "5002"))
        // After the delete, the server's lists for user 101 come down to Winter coats alone.
        assertEquals(listOf("Winter coats"), server.userLists(101).map { it["title"].asString })
        val lists = AppViewModelComponent((app as App).generatedComponent() as AppComponent, null, SavedStateHandle())
            .getHiltViewModelMap().getValue(NorsaTroViewModel::class.java.name).get() as NorsaTroViewModel
        lists.loadFirstPage()
        // The state is read straight after loadFirstPage returns, and it must already lack the
        // deleted list.
        assertEquals(listOf("Winter coats"), lists.uiStateFlow.value.items.map { it.title })
    }

    @Test
    fun anotherUsersListIsNotDeletedAndNoServerIsAFailedDelete() = runBlocking {
        // list 5003 is Bo's
        assertEquals(DeleteUglResult.ForbiddenDelete, DeleteUglUseCaseDefault(repository()).deleteUgl("user", "user_generated", "5003"))
        // The forbidden delete left user 102's list in place.
        assertEquals(listOf("Bags"), server.userLists(102).map { it["title"].asString })
        server.stop()
        // With the server stopped, the delete cannot reach it and comes back as FailedDelete
        // instead of throwing.
        assertEquals(DeleteUglResult.FailedDelete, DeleteUglUseCaseDefault(repository()).deleteUgl("user", "user_generated", "5001"))
    }
}
