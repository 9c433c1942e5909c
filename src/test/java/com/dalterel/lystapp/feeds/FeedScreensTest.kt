/*
 * UI tests of the product feeds through the real app, signed in as Ann, against a ShopServer on
 * the app's API port. Each test starts signed in through startSignedIn, reaches a feed by tapping
 * the search tab's landing or by navigating with arguments, then finds product cards by their
 * shown text. The tests cover a brand feed with following, and a category feed's paging, saving
 * and opening of products. They also cover filters and clear all, the sort sheet, a typed query
 * and a discount feed. Follows and the wishlist are checked on the server's user JSON, not on the
 * screen.
 */
package com.dalterel.lystapp.feeds

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.fragment.GenericAdvancedFilterFragment
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.search.allViews
import com.dalterel.search.viewWithText
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.core.os.bundleOf
import app.discount.DiscountFeedArgs
import app.search3.SearchFeed
import com.dalterel.bralafen.discount.DiscountFeedFragment
import com.dalterel.bralafen.searchgeneric.SearchQueryFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import com.dalterel.bralafen.categories.view.CategoriesFeedFragment
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.airbnb.lottie.LottieAnimationView
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.search.landing.view.ValroToFragment
import com.dalterel.search.shownTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** The product feeds as a signed-in user reaches them from the home screen's search tab. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class FeedScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A getter, so the lookup in server.users() runs again on each read, and each await condition
     * sees the current follows and wishlist.
     */
    private val ann get() = server.users().first { it["slug"].asString == "ann-lee" }

    private fun searchTab(home: HomeActivity): ValroToFragment {
        // Setting selectedItemId acts like tapping the tab; awaitScreen's type parameter is
        // inferred from the return type.
        home.findViewById<BottomNavigationView>(R.id.homeBottomBar).selectedItemId = R.id.search
        return home.awaitScreen()
    }

    private fun feedList(screen: androidx.fragment.app.Fragment) = screen.requireView().findViewById<RecyclerView>(R.id.feedViewRecycler)

    /** Signs in and opens the Clothing category's feed from the Browse tab's landing, as a user taps it. */
    private fun openClothingFeed(): Pair<HomeActivity, CategoriesFeedFragment> {
        val home = startSignedIn(app)
        // The landing item is matched by its label, so its position in the list does not matter.
        tapLandingItem(searchTab(home), "Clothing") { (it as? FeedItem.Category)?.label == "Clothing" }
        return home to home.awaitScreen<CategoriesFeedFragment>()
    }

    /** The product card that shows [name]. */
    private fun card(list: RecyclerView, name: String): ProductCardView {
        // Only shown cards count, so callers scroll first when the product may be off screen; the
        // first shown card whose texts include the name is returned.
        await("$name is shown") { shownViews<ProductCardView>(list).any { name in shownTexts(it) } }
        return shownViews<ProductCardView>(list).first { name in shownTexts(it) }
    }

    @Test
    fun aDesignerFromTheSearchTabShowsItsFeedAndIsFollowed() {
        val home = startSignedIn(app)
        // The brand is matched by its entity id rather than by its label.
        tapLandingItem(searchTab(home), "Acne Studios") { (it as? FeedItem.BrandsItem.BrandItem)?.entityTag?.id == "acne-studios" }
        val feed = home.awaitScreen<SearchBrandFeedFragment>()
        card(feedList(feed), "Oversized wool coat")
        card(feedList(feed), "Padded bomber jacket")
        val header = feed.binding.followBrandLayout
        assertEquals("Acne Studios", header.brandNameTextView.text.toString())
        assertTrue(shownTexts(header.root).contains("Acne Studios makes clothes, shoes and accessories for women and men."))

        // After a follow, the button reads Following, so the second tap finds it by its new label
        // and undoes the follow.
        tapText(header.root, "Follow")
        // `?.` with `== true` treats a missing follows array as not yet followed, so the wait goes
        // on instead of failing.
        await("the server has the follow") { ann.getAsJsonArray("follows")?.any { it.asString == "acne-studios" } == true }
        tapText(header.root, "Following")
        await("the server has the unfollow") { ann.getAsJsonArray("follows")?.none { it.asString == "acne-studios" } == true }
    }

    @Test
    fun aCategoryFeedLoadsPageByPageSavesAndOpensProducts() {
        val (home, feed) = openClothingFeed()
        val list = feedList(feed)
        // the first page, then the next one when the list is scrolled to its end
        card(list, "Floral midi dress")
        val clothing = listOf("Oversized wool coat", "Floral midi dress", "Straight leg jeans", "Padded bomber jacket", "Wrap dress", "Relaxed jeans")
        val seen = mutableSetOf<String>()
        // Each check scrolls one list height and adds the texts now shown, so the set grows page
        // by page; the wait ends once all six clothing names have been seen.
        await("every clothing product shows") {
            list.scrollBy(0, list.height)
            seen += shownViews<ProductCardView>(list).flatMap { shownTexts(it) }
            seen.containsAll(clothing)
        }
        // Products from other categories must not have shown at any point while scrolling.
        assertTrue(seen.none { it == "Leather loafers" || it == "Canvas tote bag" })

        // the save button saves the product on the server, and again unsaves it
        list.scrollToPosition(0)
        val coat = card(list, "Oversized wool coat")
        // pinView is the card's save button.
        coat.findViewById<View>(R.id.pinView).performClick()
        // The whole wishlist is compared with a one-item list, so the coat must be the only saved
        // product.
        await("the coat is saved") { ann.getAsJsonArray("wishlist")?.map { it.asString } == listOf("acne-studios-oversized-wool-coat") }
        // The card is looked up again on each check instead of reusing coat, so the view read is
        // the one the list currently shows.
        await("the card shows it saved") { card(list, "Oversized wool coat").pinnedState }
        // its heart plays the heart animation, at its end when saved and at its start when not
        val heart = { card(list, "Oversized wool coat").findViewById<LottieAnimationView>(R.id.pinView) }
        // composition must be loaded before progress means anything; 1f is the animation's end and
        // 0f its start.
        await("the heart shows it saved") { heart().composition != null && heart().progress == 1f }
        card(list, "Oversized wool coat").findViewById<View>(R.id.pinView).performClick()
        await("the coat is unsaved") { ann.getAsJsonArray("wishlist")?.size() == 0 }
        await("the card shows it unsaved") { !card(list, "Oversized wool coat").pinnedState }
        await("the heart shows it unsaved") { heart().composition != null && heart().progress == 0f }

        // a product opens its details
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The list was scrolled to its last item first, so the Wrap dress card is shown when card
        // looks for it.
        card(list, "Wrap dress").performClick()
        val details = home.awaitScreen<ProductDetailsFragment>()
        // The slug is searched for in the string form of the arguments, so the test does not
        // depend on which argument key holds it; no match gives null and fails.
        assertEquals("toteme-wrap-dress", details.requireArguments().toString().let { Regex("toteme-wrap-dress").find(it)?.value })
    }

    @Test
    fun aCategoryFeedsFiltersNarrowItAndClearAllWidensIt() {
        val (home, feed) = openClothingFeed()
        val list = feedList(feed)
        card(list, "Floral midi dress")
        // Recomputed on each call, so each check reads the cards shown at that moment.
        val names = { shownViews<ProductCardView>(list).flatMap { shownTexts(it) }.toSet() }

        /** The feed's Filters pill opens the advanced filters screen; [choose] acts on it, and it closes with its result. */
        fun filters(choose: (AdvancedFilterActivity) -> Unit) {
            // The pill is found by its resource text and tapped as a user would.
            tapText(feed.requireView(), app.getString(R.string.feed_filters_title))
            // (the home screen may have asked for other results first)
            await("the filters screen opens") {
                // Results requested for other activities are taken off the queue until the next
                // one is the filters screen or none is left; the wait then needs one to be
                // pending.
                while (shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className.let { it != null && it != AdvancedFilterActivity::class.java.name }) {
                    shadowOf(home).nextStartedActivityForResult
                }
                shadowOf(home).peekNextStartedActivityForResult() != null
            }
            // Taking the request removes it from the queue, and its intent builds the filters
            // activity as the system would.
            val opened = shadowOf(home).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(AdvancedFilterActivity::class.java, opened.intent).setup().get()
            choose(screen)
            await("the filters screen closes") { screen.isFinishing }
            // The filters screen's result code and intent are handed to home by hand, so the feed
            // receives the choice.
            shadowOf(home).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }

        // Colours, Black, back to the kinds, and the toolbar's back arrow closes the screen with the choice
        filters { screen ->
            tapText(screen.findViewById(R.id.advancedFiltersRecyclerView), "Colours")
            // The colours fragment must show Black before the tap, because the tap looks for Black
            // inside that fragment's view.
            await("the colours are listed") { screen.supportFragmentManager.fragments.any { it is GenericAdvancedFilterFragment && it.view?.let { v -> viewWithText(v, "Black") } != null } }
            tapText(screen.supportFragmentManager.fragments.first { it is GenericAdvancedFilterFragment }.requireView(), "Black")
            // The apply button's label counts the chosen filters, so with Black chosen it must
            // read the advanced_filter_applied string formatted with 1.
            await("one filter to apply") { screen.findViewById<TextView>(R.id.applyFilterButton).text.toString() == app.getString(R.string.advanced_filter_applied, 1) }
            // Back returns from the colours to the list of kinds without closing the screen.
            screen.onBackPressedDispatcher.onBackPressed()
            await("back to the kinds") { screen.supportFragmentManager.fragments.none { it is GenericAdvancedFilterFragment } }
            // The toolbar's first ImageButton is the back arrow that closes the screen with the
            // choice.
            allViews(screen.findViewById<Toolbar>(R.id.filterToolbar)).first { it is ImageButton }.performClick()
        }
        // The bomber jacket stays and the midi dress goes, which shows the black filter applied to
        // the feed.
        await("the feed narrows to the black clothes") { "Padded bomber jacket" in names() && "Floral midi dress" !in names() }
        assertTrue(names().none { it in listOf("Straight leg jeans", "Wrap dress", "Relaxed jeans") })

        // clear all widens it again
        filters { screen -> screen.findViewById<View>(R.id.filterToolbarTitleTextView).performClick() }
        // The midi dress comes back once the cleared result reaches the feed.
        await("the feed widens again") { "Floral midi dress" in names() }
    }

    @Test
    fun theSortButtonOpensTheSortSheet() {
        val home = startSignedIn(app)
        tapLandingItem(searchTab(home), "Nike") { (it as? FeedItem.BrandsItem.BrandItem)?.entityTag?.id == "nike" }
        val feed = home.awaitScreen<SearchBrandFeedFragment>()
        card(feedList(feed), "Knit sneakers")
        tapText(feed.requireView(), "Sort")
        // The sort sheet is a navigation destination, so the home NavController's current
        // destination shows whether it opened.
        val nav = (home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).navController
        await("the sort sheet opens") { nav.currentDestination?.id == R.id.sort_filter_nav_graph }
    }

    @Test
    fun aTypedQueryShowsTheMatchingProducts() {
        val home = startSignedIn(app)
        // Navigates straight to the query feed with the query sneakers and no filters, without
        // typing in a search bar.
        home.navController.navigate(R.id.search_query_feed_nav_graph, bundleOf("KEY_ARGS" to SearchFeed.QueryFeedArgs("sneakers", emptyList())))
        val list = feedList(home.awaitScreen<SearchQueryFragment>())
        card(list, "Air running sneakers")
        card(list, "Knit sneakers")
        // Exactly two shown cards means no other product matched the query.
        assertEquals(2, shownViews<ProductCardView>(list).size)
    }

    @Test
    fun aDiscountFeedShowsTheProductsOnSale() {
        val home = startSignedIn(app)
        // Navigates directly to the discount feed with its arguments instead of going through the
        // landing.
        home.navController.navigate(R.id.search_discount_feed_nav_graph, bundleOf("KEY_ARGS" to DiscountFeedArgs("30", emptyList(), null, null)))
        val list = feedList(home.awaitScreen<DiscountFeedFragment>())
        card(list, "Oversized wool coat")
        card(list, "Air running sneakers")
        // Products that are not on sale must not appear among the shown cards.
        assertTrue(shownViews<ProductCardView>(list).flatMap { shownTexts(it) }.none { it == "Floral midi dress" || it == "Knit sneakers" })
    }
}
