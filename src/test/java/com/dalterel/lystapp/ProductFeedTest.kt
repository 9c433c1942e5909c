package com.dalterel.lystapp

import androidx.lifecycle.SavedStateHandle
import app.di.AppViewModelComponent
import app.feed4.onPinProduct
import app.filters2.SearchTarget
import app.navigation.FeedItem
import app.navigation.Signal
import com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel
import com.dalterel.core_feeds.view.FeedViewModel
import shopserver.catalog
import app.bralafen.inject.FollowBrandUseCase
import app.di.AppComponent
import app.di.BaseApplication
import app.navigation.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * The product feeds as the app's graph builds their view models (the feed view model a feed screen
 * binds, the brand header's view model), against the backend stand-in: pages, the brand header,
 * following, saving, and a failed load.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ProductFeedTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val graph get() = (app as BaseApplication).generatedComponent() as AppComponent
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /** A view model as the app's view-model component builds it for a screen. */
    private inline fun <reified T> viewModel(): T =
        AppViewModelComponent(graph, null, SavedStateHandle()).getHiltViewModelMap().getValue(T::class.java.name).get() as T

    /** The feed as a designer's feed screen binds it (FeedView.bindViewModel): first page. */
    private fun boundFeed(slug: String): FeedViewModel = viewModel<FeedViewModel>().apply {
        val target = SearchTarget.SearchDesigner(slug, emptyList(), false, null, null)
        feedTracker.setFeedType(target)
        feedTracker.resetFeed()
        savedState["FEED_TYPE_KEY"] = target
    }

    private fun designerFeed(slug: String): FeedViewModel = boundFeed(slug).apply {
        loadProducts(updateFrom = Signal.Loading)
        idleUntil { state.value.loadingState != Signal.Loading }
    }

    private val FeedViewModel.products get() = state.value.products.filterIsInstance<FeedItem.FeedProduct>()

    @Test
    fun designerFeedLoadsPageByPageWithItsBrand() {
        val feed = designerFeed("acne-studios")
        assertEquals("Acne Studios", feed.state.value.brand!!.name)
        val firstPage = feed.products
        assertTrue(firstPage.isNotEmpty() && firstPage.all { it.designerName == "Acne Studios" })
        // scrolling to the end asks for the next page (LoadMoreProductsReference): it is added below
        val total = server.catalog().count { it["designer"].asString == "acne-studios" }
        while (feed.products.size < total) {
            val before = feed.products.size
            feed.loadProducts(false)
            idleUntil { feed.products.size > before }
            assertTrue(feed.products.size > before)
        }
        assertEquals(firstPage, feed.products.take(firstPage.size))
        assertEquals(total, feed.products.map { it.slug }.distinct().size)
    }

    @Test
    fun unknownDesignerAnswersWithTheServerErrorDialog() {
        // the server has no such designer (404): the feed shows its server error dialog, not an
        // empty feed
        val feed = boundFeed("nobody")
        val action = CoroutineScope(Dispatchers.Default).async { feed.actions.first() }
        idleUntil { feed.actions.subscriptionCount.value > 0 }
        feed.loadProducts(updateFrom = Signal.Loading)
        idleUntil { action.isCompleted }
        assertEquals(
            Action.ShowLoadingErrorDialog(app.getString(R.string.dialog_server_error_title),
                app.getString(R.string.dialog_server_error_body), app.getString(R.string.dialog_server_error_retry)),
            runBlocking { action.await() })
        assertTrue(feed.products.isEmpty())
    }

    @Test
    fun followingADesignerShowsInItsFeedAndUnfollowingUndoesIt() {
        val header = viewModel<SearchBrandFeedViewModel>()
        assertEquals(FollowBrandUseCase.Result.Success, runBlocking { header.followBrandUseCase(true, "ganni") })
        val brand = designerFeed("ganni").state.value.brand!!
        assertTrue(brand.following)
        assertEquals(app.getString(R.string.brand_feed_brand_followers, "1"), brand.followersCount)
        assertEquals(FollowBrandUseCase.Result.Success, runBlocking { header.followBrandUseCase(false, "ganni") })
        assertFalse(designerFeed("ganni").state.value.brand!!.following)
        // an unknown brand is a server error, as the follow button's error dialog reports it
        assertEquals(FollowBrandUseCase.Result.ServerError, runBlocking { header.followBrandUseCase(true, "nobody") })
    }

    @Test
    fun savingAProductChangesTheWishlistAndTheFeed() {
        val feed = designerFeed("acne-studios")
        val product = feed.products.first()
        assertFalse(product.isPinned)
        // the card's save button (PinClickAction)
        runBlocking { feed.onPinProduct(product) }
        val ann = server.users().first { it["slug"].asString == "ann-lee" }
        assertEquals(listOf(product.slug), ann.getAsJsonArray("wishlist").map { it.asString })
        assertTrue(feed.products.first { it.slug == product.slug }.isPinned)
        assertTrue(designerFeed("acne-studios").products.first { it.slug == product.slug }.isPinned)

        runBlocking { feed.onPinProduct(feed.products.first { it.slug == product.slug }) }
        assertTrue(ann.getAsJsonArray("wishlist").isEmpty)
        assertFalse(feed.products.first { it.slug == product.slug }.isPinned)
    }
}
