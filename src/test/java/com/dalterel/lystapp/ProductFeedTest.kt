package com.dalterel.lystapp

import app.bralafen.inject.FollowBrandUseCase
import app.bralafen.inject.FollowBrandUseCaseDefault
import app.di.AppComponent
import app.di.BaseApplication
import app.feed2.FeedRepositoryDefault
import app.feed2.FeedRequestInfo
import app.feed2.PinToWishListRepositoryDefault
import app.feeds.LoadFeedProductsUseCaseDefault
import app.feeds.PinToWishListUseCase
import app.feeds.PinToWishListUseCaseDefault
import app.search.SearchResult
import bs.BrandRepositoryDefault
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * The product feeds' data path as the app's graph joins it (the feed API and the user's products
 * API of the started App), against the backend stand-in: pages, the brand header, saving.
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

    private val loadProducts get() = LoadFeedProductsUseCaseDefault(FeedRepositoryDefault(graph.feedApi.get()))

    private fun designerPage(slug: String, page: Int) = runBlocking {
        loadProducts.loadProducts(FeedRequestInfo.FeedTypeDesignerRequestInfo(designerSlug = slug, view = "grid", page = page, saveSearch = false, allSelectedFilters = emptyList()))
    }

    @Test
    fun designerFeedLoadsPageByPageWithItsBrand() {
        val first = designerPage("acne-studios", 1) as SearchResult.Success
        assertEquals("Acne Studios", first.brand!!.name)
        assertFalse(first.brand!!.following)
        assertTrue(first.products.all { it.designerName == "Acne Studios" })
        val total = first.meta.total
        val pages = generateSequence(first) { prev ->
            prev.meta.nextPage?.let { designerPage("acne-studios", it) as SearchResult.Success }
        }.toList()
        // every product once, over as many pages as the page size gives
        assertEquals(total, pages.sumOf { it.products.size })
        assertEquals(total, pages.flatMap { it.products }.map { it.slug }.distinct().size)
        assertNull(pages.last().meta.nextPage)
    }

    @Test
    fun unknownDesignerIsNotAnEmptyFeed() {
        // the server answers 404: the use case reports it as it maps a failed call, not as Empty
        val result = designerPage("nobody", 1)
        assertFalse(result is SearchResult.Empty || result is SearchResult.Success)
    }

    @Test
    fun followingADesignerShowsInItsFeedAndUnfollowingUndoesIt() {
        val follow = FollowBrandUseCaseDefault(BrandRepositoryDefault(graph.brandsApi.get()))
        assertEquals(FollowBrandUseCase.Result.Success, runBlocking { follow(true, "ganni") })
        val brand = (designerPage("ganni", 1) as SearchResult.Success).brand!!
        assertTrue(brand.following)
        assertEquals(1L, brand.followersCount)
        assertEquals(FollowBrandUseCase.Result.Success, runBlocking { follow(false, "ganni") })
        assertFalse((designerPage("ganni", 1) as SearchResult.Success).brand!!.following)
        // an unknown brand is a server error, as the follow button's error dialog reports it
        assertEquals(FollowBrandUseCase.Result.ServerError, runBlocking { follow(true, "nobody") })
    }

    @Test
    fun savingAProductChangesTheWishlistAndTheFeed() {
        val pin = PinToWishListUseCaseDefault(
            PinToWishListRepositoryDefault(graph.userProductsApi.get(), graph.userProfileCacheActor.get())
        )
        val product = (designerPage("acne-studios", 1) as SearchResult.Success).products.first()
        assertFalse(product.isPinned)
        assertEquals(PinToWishListUseCase.PinResult.Pinned, runBlocking { pin.pin(true, product.slug) })
        val ann = server.users().first { it["slug"].asString == "ann-lee" }
        assertEquals(listOf(product.slug), ann.getAsJsonArray("wishlist").map { it.asString })
        assertTrue((designerPage("acne-studios", 1) as SearchResult.Success).products.first { it.slug == product.slug }.isPinned)

        runBlocking { pin.pin(false, product.slug) }
        assertTrue(ann.getAsJsonArray("wishlist").isEmpty)
        // unsaving what is not saved fails at the server: the call reports no success
        assertEquals(PinToWishListUseCase.PinResult.Unpinned, runBlocking { pin.pin(false, product.slug) })
    }
}
