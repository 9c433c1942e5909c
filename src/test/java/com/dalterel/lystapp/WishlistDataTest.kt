/*
 * Tests the wishlist data path at two levels. Use cases run over WishlistRepositoryDefault, which
 * is built from the app's own wishlistApi client. WishlistViewModel comes from the app's Hilt
 * view-model map. save() writes a wishlist array onto a user record held by the server, so each
 * test decides which products are saved before anything is fetched. query() fixes the "Last saved"
 * sort with no filters and varies only the page and the page size. The tests cover paging order
 * and the sale fields, an empty wishlist with its related products, failure with no server, and
 * the page's combined list of saved products, header and related products.
 */
package com.dalterel.lystapp

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.AppViewModelComponent
import app.ui.state.ButtonState
import app.ui.state.ViewEffect
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import wishlist.WishlistUiEntry
import app.util.AppHelpers
import app.wishlist5.FilteredResult
import app.wishlist5.PagedResult
import app.wishlist5.WishlistQuery
import com.google.gson.JsonArray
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
import wishlist.mapper.AddressMapper
import wishlist3.WishlistRepositoryDefault
import wishlist5.GetWishlistRelatedProductsUseCaseDefault
import wishlist5.GetWishlistUseCaseDefault
import java.net.URI

/** The wishlist page's data: the saved products and the related products, from the backend stand-in. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class WishlistDataTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    private fun save(vararg slugs: String) {
        // JsonObject.add replaces any existing "wishlist" member, and save() with no slugs writes
        // an empty array; first throws if the server has no user with that id.
        server.users().first { it["id"].asLong == 101L }.add("wishlist", JsonArray().apply { slugs.forEach { add(it) } })
    }

    /** The repository over the app's own wishlist API client. */
    private fun repository() =
        WishlistRepositoryDefault(((app as App).generatedComponent() as AppComponent).wishlistApi.get(), AddressMapper())

    /**
     * A null pageSize leaves the page size to whatever the query's consumers default to.
     */
    private fun query(page: Int, pageSize: Int? = null) = WishlistQuery(page, "Last saved", emptyList(), pageSize)

    @Test
    fun savedProductsComeLatestFirstAPageAtATime() = runBlocking {
        save("acne-studios-oversized-wool-coat", "ganni-floral-midi-dress", "nike-air-running-sneakers")
        val useCase = GetWishlistUseCaseDefault(repository(), AppHelpers())
        // Three saved with a page size of 2: page 1 holds the last two saved, newest first,
        // productCount is 3 and nextPage is 2.
        val first = useCase.fetchWishlist(query(1, 2)) as FilteredResult.Success
        assertEquals(listOf("nike-air-running-sneakers", "ganni-floral-midi-dress"), first.items.map { it.slug })
        assertEquals(3, first.productCount)
        assertEquals(2, first.nextPage)
        // Page 2 must hold exactly the one remaining product; single() throws on zero or several.
        val coat = (useCase.fetchWishlist(query(2, 2)) as FilteredResult.Success).items.single()
        assertEquals("Acne Studios", coat.designerName)
        assertTrue(coat.onSale && coat.isPinned)
        // Price and discount are compared as formatted strings, so currency and percent formatting
        // are part of the check.
        assertEquals("£595.00", coat.salePrice)
        assertEquals("30%", coat.discount)
    }

    @Test
    fun anEmptyWishlistIsEmptyAndRelatedProductsFillThePage() = runBlocking {
        save()
        // With an empty wishlist the use case returns Empty rather than a Success with no items.
        assertTrue(GetWishlistUseCaseDefault(repository(), AppHelpers()).fetchWishlist(query(1)) is FilteredResult.Empty)
        val related = GetWishlistRelatedProductsUseCaseDefault(repository(), AppHelpers()).fetchRelatedProducts(1) as PagedResult.Success
        // The related products fill page 1 with 12 items, and none is pinned because nothing is
        // saved.
        assertEquals(12, related.items.size)
        assertTrue(related.items.none { it.isPinned })
    }

    @Test
    fun noServerIsAFailure() = runBlocking {
        // With the server stopped, both use cases must return their Failed value instead of
        // throwing.
        server.stop()
        assertEquals(FilteredResult.Failed, GetWishlistUseCaseDefault(repository(), AppHelpers()).fetchWishlist(query(1)))
        assertEquals(PagedResult.Failed, GetWishlistRelatedProductsUseCaseDefault(repository(), AppHelpers()).fetchRelatedProducts(1))
    }

    private fun wishlistViewModel(): WishlistViewModel {
        val component = (app as App).generatedComponent() as AppComponent
        return AppViewModelComponent(component, null, SavedStateHandle()).getHiltViewModelMap()
            .getValue(WishlistViewModel::class.java.name).get() as WishlistViewModel
    }

    @Test
    fun theWishlistPageShowsTheSavedProductsThenTheOthersBelowAHeader() = runBlocking {
        save("gucci-leather-loafers", "arket-relaxed-jeans")
        val viewModel = wishlistViewModel()
        viewModel.loadFirstWishlistPage(ButtonState.Disabled)
        // the wishlist has no next page, so the related products load on their own
        val until = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s of wall-clock time; if the header never shows up, the
        // loop simply ends and the assertions below fail.
        while (viewModel.uiState.value.products.none { it is WishlistUiEntry.WishlistHeader } && System.currentTimeMillis() < until) Thread.sleep(50)
        val products = viewModel.uiState.value.products
        // The header splits the list: saved items before it, related after; with two saved it sits
        // at index 2, which is also the first filter index; if it were missing, indexOf gives -1
        // and take(-1) throws.
        val header = products.indexOf(WishlistUiEntry.WishlistHeader)
        assertEquals(2, viewModel.getFirstFilterIndex())
        assertEquals(listOf("arket-relaxed-jeans", "gucci-leather-loafers"),
            products.take(header).map { (it as WishlistUiEntry.WishlistUiItem).slug })
        // Ten related entries follow the header.
        assertEquals(10, products.drop(header + 1).size)
        assertEquals(ViewEffect.ShowLoading, viewModel.uiState.value.emptyState)
    }

    @Test
    fun anEmptyWishlistShowsTheEmptyView() = runBlocking {
        save()
        val viewModel = wishlistViewModel()
        viewModel.loadFirstWishlistPage(ButtonState.Disabled)
        // These are read right after the call with no wait, so the empty outcome must already be
        // in the state when loadFirstWishlistPage returns.
        assertEquals(ViewEffect.ShowEmpty, viewModel.uiState.value.emptyState)
        assertEquals(ButtonState.Loading, viewModel.uiState.value.loading)
    }
}
