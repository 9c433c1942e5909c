/*
 * Walks from the Browse tab's landing to CategoriesFilterFragment, on a 360x640dp screen against a
 * local ShopServer. It scrolls to the all-categories call to action and taps it. It then waits for
 * three tabs and the first page's sub-categories, and checks the tab titles, the shown
 * sub-categories and the categories GET. Last, it taps each tab from last to first and checks that
 * the selected tab, the pager page and the shown sub-categories agree.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.categories.view.CategoriesFilterFragment
import com.dalterel.search.landing.view.ValroToFragment
import com.google.android.material.tabs.TabLayout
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

/** The categories filter, from the Browse tab's "all categories": each top category a tab, its sub-categories below. */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [FrameworkViewAnimator::class])
class CategoriesFilterTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun allCategoriesShowsTheTreeByTopCategory() {
        val tab = BrowseTab()
        val landing = tab.await<ValroToFragment>().requireView()
        val list = landing.findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        // the call to action sits below the landing's sections: scroll down to it as a user would
        idleUntil { viewWithText(list, "Shop all categories") != null || list.scrollBy(0, 200) == Unit && false }
        viewWithText(list, "Shop all categories")!!.performClick()

        val categories = tab.await<CategoriesFilterFragment>().requireView()
        val tabs = categories.findViewById<TabLayout>(R.id.categoriesTabLayout)
        // Waits for both the tab count and the first page's content, since they can arrive
        // separately.
        idleUntil { tabs.tabCount == 3 && viewWithText(categories, "Dresses") != null }
        assertEquals(listOf("Clothing", "Shoes", "Bags"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(shownTexts(categories).containsAll(listOf("Dresses", "Jackets", "Jeans")))
        // The tabs and sub-categories come from one GET of the categories endpoint.
        assertTrue(server.received.contains("GET /rest_api/components/all_categories/"))

        // each tab, tapped, opens its page of sub-categories (the third, Bags, first)
        val pager = categories.findViewById<androidx.viewpager.widget.ViewPager>(R.id.categoriesViewPager)
        // Going 2, 1, 0 makes every tap change the page, because the first tab is the one shown on
        // opening.
        for ((position, children) in listOf(2 to listOf("Tote bags"), 1 to listOf("Sneakers", "Boots"), 0 to listOf("Dresses", "Jackets", "Jeans"))) {
            tabs.getTabAt(position)!!.view.performClick()
            // Waits for the pager to settle and for each expected child to be shown inside it
            // before asserting.
            idleUntil { pager.currentItem == position && children.all { viewWithText(pager, it) != null } }
            assertEquals(position, tabs.selectedTabPosition)
            assertEquals(position, pager.currentItem)
            assertTrue(shownTexts(pager).containsAll(children))
        }
    }
}
