/*
 * Runs Add brand against a local ShopServer whose user 101 is seeded with one follow. The first
 * test goes from Browse to New In, then through the rail's add-brands tile to Add brand. There it
 * follows designers by tapping, both in the list and after a search, and checks that the server's
 * follows grow in that order. It then leaves and reopens New In to see the rail. The second test
 * stops the server to get the loading error dialog, then restarts it on the same port and retries.
 * Rows are looked up again through lambdas on every wait, because the list rebinds as it loads.
 */
package com.dalterel.lystapp.sales

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment
import com.dalterel.bralafen.sales.new_in.view.NewInFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.hometab.shownTexts
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.BrowseTab
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import java.net.URI

/** Add brand from New In's last rail tile: the recommended designers, their search, following them, and the rail back on New In. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class AddBrandTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // The seeded follow puts one designer on the rail before any is added, and it comes first
        // in the server's follows list.
        server.users().first { it["id"].asLong == 101L }.add("follows", JsonArray().apply { add("nike") })
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The server's follows for that user in stored order; the order assertion below depends on it.
     */
    private fun follows() = server.users().first { it["id"].asLong == 101L }.getAsJsonArray("follows").map { it.asString }

    @Test
    fun followingDesignersFromAddBrandPutsThemOnNewInsRail() {
        val tab = BrowseTab()
        // openFromBrowse gives a lookup of rail tiles by text; the other parts of the result are
        // not used here.
        val (_, railTile, _) = tab.openFromBrowse<NewInFragment>("New in", R.id.newInBrandsRecycler)
        idleUntil { railTile("Nike") != null && railTile(app.getString(R.string.new_in_add_brands)) != null }
        railTile(app.getString(R.string.new_in_add_brands))!!.performClick()

        val addBrand = tab.await<AddBrandFragment>()
        val list = addBrand.requireView().findViewById<RecyclerView>(R.id.addBrandsRecyclerView)
        // Only rows that hold brandItemText count as brand tiles; other rows, such as separators,
        // are skipped.
        val tiles = { (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.brandItemText) != null } }
        val tile = { name: String -> tiles().firstOrNull { name in shownTexts(it) } }
        // A tile counts as followed when its selection view is visible.
        val followed = { name: String -> tile(name)?.findViewById<View>(R.id.brandItemSelection)?.visibility == View.VISIBLE }
        // The designers recommended for Ann, by category, with her follows marked.
        idleUntil { tile("Ganni") != null && tile("Toteme") != null }
        assertTrue(shownTexts(list).containsAll(listOf("Ganni", "Toteme", "Acne Studios", "Arket")))
        tile("Ganni")!!.performClick()
        // The server's follow and the tile's mark update separately, so the wait checks both.
        idleUntil { "ganni" in follows() && followed("Ganni") }

        // The search box: the designers whose names hold the typed text.
        addBrand.requireView().findViewById<EditText>(R.id.searchTextView).setText("guc")
        // The exact list of shown names must be the single searched designer, so any extra tile
        // fails the wait.
        idleUntil { tiles().map { it.findViewById<android.widget.TextView>(R.id.brandItemText).text.toString() } == listOf("Gucci") }
        // Clearing the search brings the recommended designers back, Ganni still followed.
        addBrand.requireView().findViewById<View>(R.id.closeSearchIcon).performClick()
        idleUntil { tile("Toteme") != null && followed("Ganni") }
        // The designer found by search earlier is not among the first rows, so the list is
        // scrolled to its last item before the lookup.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { tile("Gucci") != null }
        tile("Gucci")!!.performClick()
        idleUntil { "gucci" in follows() && followed("Gucci") }
        // Follows are appended in the order they were made, after the seeded one.
        assertEquals(listOf("nike", "ganni", "gucci"), follows())

        // Next leaves for New In; its rail loads once a visit (once per fragment), so the next visit shows them.
        addBrand.requireView().findViewById<View>(R.id.addBrandsNext).performClick()
        tab.await<NewInFragment>()
        tab.home.onBackPressedDispatcher.onBackPressed()
        // This is a new New In fragment, so its rail loads again and shows the new follows.
        val (_, newRailTile, _) = tab.openFromBrowse<NewInFragment>("New in", R.id.newInBrandsRecycler)
        idleUntil { newRailTile("Ganni") != null && newRailTile("Gucci") != null }
        assertTrue(newRailTile("Nike") != null && newRailTile("Ganni") != null && newRailTile("Gucci") != null)
    }

    @Test
    fun retryOnTheLoadingErrorLoadsTheDesignersAgain() {
        val tab = BrowseTab()
        val (_, railTile, _) = tab.openFromBrowse<NewInFragment>("New in", R.id.newInBrandsRecycler)
        idleUntil { railTile(app.getString(R.string.new_in_add_brands)) != null }
        // Stopping the server before the tap makes Add brand's load fail, which shows the error
        // dialog.
        server.stop()
        railTile(app.getString(R.string.new_in_add_brands))!!.performClick()
        val addBrand = tab.await<AddBrandFragment>()
        val list = addBrand.requireView().findViewById<RecyclerView>(R.id.addBrandsRecyclerView)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Ganni" !in shownTexts(list))

        // The server is back: Retry stays on Add brand and loads the designers.
        server.start(URI(app.getString(R.string.api_base_url)).port)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After Retry, the designers load into the same list.
        idleUntil { "Ganni" in shownTexts(list) }
        // tab.shown() confirms that Retry did not navigate away.
        assertTrue(tab.shown() is AddBrandFragment)
    }
}
