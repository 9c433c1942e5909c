/*
 * Opens the bottom bar's Saved tab as a signed-in user with two saved products, then checks its
 * pages through their views. It covers the wishlist grid's order, removing a product, opening a
 * product's details, the lists page, and creating a list from the save-to-list sheet. Each test's
 * ShopServer is seeded by SavedTabScreen.signIn before the app starts. Checks then read both the
 * on-screen recyclers and the server's stored wishlist or lists. Views are looked up again on each
 * condition because the tab's pages can be rebuilt.
 */
package com.dalterel.lystapp

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalterel.design.form.LystEditText
import com.dalterel.garrebex.master.view.GarreBexFragment
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.SavedTabScreen.itemShowing
import com.dalterel.lystapp.SavedTabScreen.recycler
import com.dalterel.lystapp.SavedTabScreen.shown
import com.dalterel.lystapp.SavedTabScreen.texts
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.user_generated_list.view.CreateUglFragment
import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment
import com.google.android.material.tabs.TabLayout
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
import shopserver.userLists
import java.net.URI

/** The bottom bar's Saved tab from the app's start: the wishlist page, its products, and the lists page. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class SavedTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // The wishlist is seeded before login and before the app opens, so the first load already
        // sees both products.
        SavedTabScreen.signIn(server, "gucci-leather-loafers", "arket-relaxed-jeans")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Looked up again on each call because the grid may be rebuilt.
     */
    private fun grid(home: HomeActivity) = recycler(home, R.id.wishListRecycler)

    /** The saved card that shows [title], once the grid has laid it out. */
    private fun savedCard(home: HomeActivity, title: String): com.dalterel.design.feeds.ProductCardView {
        // itemShowing searches only laid-out children, so the title is absent until the grid has
        // drawn it.
        idleUntil { itemShowing(grid(home), title) != null }
        return itemShowing(grid(home), title)!!.findViewById(R.id.wishlistItemProductCard)
    }

    /**
     * Reads the wishlist as the server stores it, not as the screen shows it.
     */
    private fun wishlist() = server.users().first { it["id"].asLong == 101L }.getAsJsonArray("wishlist").map { it.asString }

    @Test
    fun savedTabShowsTheWishlistThenTheLists() {
        val home = SavedTabScreen.open()
        // Tab 0 of the tab layout is the wishlist page.
        assertEquals(app.getString(R.string.wishlist_tab_title), home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.text)
        // the latest saved first, then the other products below the header
        val position = { title: String -> itemShowing(grid(home), title)?.let { grid(home)!!.getChildAdapterPosition(it) } }
        // The seeded order puts loafers first, so "latest first" places the jeans at position 0
        // and the loafers at 1. An item count above 3 shows that rows below the two saved cards
        // have loaded too.
        idleUntil { position("Relaxed jeans") == 0 && position("Leather loafers") == 1 && grid(home)!!.adapter!!.itemCount > 3 }
        assertEquals(listOf(0, 1), listOf(position("Relaxed jeans"), position("Leather loafers")))

        // Page 1 of the view pager is the lists page.
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val lists = { recycler(home, R.id.fragmentMyListRecycler) }
        idleUntil { texts(lists()).contains("Winter coats") }
        assertTrue(texts(lists()).containsAll(listOf("Weekend shoes", "Winter coats")))
    }

    @Test
    fun tappingASavedProductsHeartRemovesIt() {
        val home = SavedTabScreen.open()
        savedCard(home, "Relaxed jeans").findViewById<android.view.View>(R.id.pinView).performClick()
        // The wait covers both the server change and the grid's reload, so the checks below see
        // the reloaded grid.
        idleUntil { "arket-relaxed-jeans" !in wishlist() && texts(grid(home)?.getChildAt(0)).contains("Leather loafers") }
        assertEquals(listOf("gucci-leather-loafers"), wishlist())
        // the grid is reloaded: the loafers alone stand above the header
        assertTrue(texts(grid(home)!!.getChildAt(0)).contains("Leather loafers"))
    }

    @Test
    fun tappingASavedProductOpensItsDetails() {
        val home = SavedTabScreen.open()
        savedCard(home, "Leather loafers").performClick()
        // The product details screen replaces the tab in home's navigation, so its view is
        // searched for the title.
        idleUntil { (shown(home) as? ProductDetailsFragment)?.view?.let { "Leather loafers" in texts(it) } == true }
        assertTrue("Leather loafers" in texts(shown(home)!!.requireView()))
    }

    @Test
    fun aNewListIsNamedFromTheSaveToListSheet() {
        val home = SavedTabScreen.open()
        // a long press on the heart offers the user's lists, and a new one
        savedCard(home, "Relaxed jeans").findViewById<android.view.View>(R.id.pinView).performLongClick()
        // The sheet is searched among both the tab's child fragments and its parent's fragments,
        // so either host is found.
        val sheet = { shown(home)?.childFragmentManager?.fragments.orEmpty().plus(
            (shown(home)?.parentFragmentManager?.fragments.orEmpty())).filterIsInstance<SaveUglBottomSheetFragment>().firstOrNull() }
        // The sheet's view exists before its lists arrive; waiting for a known list title ensures
        // the sheet has finished loading.
        idleUntil { sheet()?.view != null && texts(sheet()!!.requireView()).contains("Winter coats") }
        sheet()!!.requireView().findViewById<android.view.View>(R.id.saveListCreate).performClick()

        idleUntil { shown(home) is CreateUglFragment && shown(home)!!.view != null }
        val create = shown(home)!!.requireView()
        val next = create.findViewById<Button>(R.id.nextCta)
        val name = create.findViewById<LystEditText>(R.id.nameUglEditText)
        // an empty or blank name keeps the button off
        name.text = "   "
        idleUntil { !next.isEnabled }
        assertFalse(next.isEnabled)
        name.text = "Denim"
        idleUntil { next.isEnabled }
        next.performClick()
        // A name typed in the field is checked through the server's stored lists for the user
        // seeded in setUp.
        idleUntil { server.userLists(101).any { it["title"].asString == "Denim" } }
        // The new list's products are read from the server's record, which shows what the sheet's
        // flow saved into it.
        assertEquals(listOf("1012"), server.userLists(101).first { it["title"].asString == "Denim" }.getAsJsonArray("products").map { it.asString })
        // back on the Saved tab, in the home screen
        idleUntil { shown(home) is GarreBexFragment }
        assertTrue(shown(home) is GarreBexFragment)
        assertFalse(home.isFinishing)
    }
}
