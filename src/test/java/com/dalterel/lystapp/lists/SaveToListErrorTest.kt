/*
 * Checks that the save-to-list sheet, opened from the Saved tab after the connection has dropped,
 * reports the failure in a snack bar whose close button removes it. setUp starts a ShopServer and
 * signs in through SavedTabScreen with a product in the wishlist. The test then opens the Saved
 * tab, waits for that product's item and stops the server before the long press. The recursive
 * snackBar search walks the sheet's whole window, so the bar is found wherever it is attached.
 */
package com.dalterel.lystapp.lists

import android.view.View
import com.dalterel.design.snackbar.LystSnackBarView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.SavedTabScreen
import com.dalterel.lystapp.SavedTabScreen.itemShowing
import com.dalterel.lystapp.SavedTabScreen.recycler
import com.dalterel.lystapp.SavedTabScreen.shown
import com.dalterel.lystapp.idleUntil
import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment
import com.google.android.material.textview.MaterialTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The save-to-list sheet from the Saved tab, when the user's lists can't be fetched. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class SaveToListErrorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server listens on the port named in the app's api_base_url string, so the app's
        // requests reach it.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        SavedTabScreen.signIn(server, "arket-relaxed-jeans")
    }

    @After
    fun tearDown() = server.stop()

    /** The first snack bar in [view]'s window, if one is showing. */
    private fun snackBar(view: View?): LystSnackBarView? = when (view) {
        is LystSnackBarView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun listsThatCantBeFetchedAreToldInASnackBar() {
        val home = SavedTabScreen.open()
        // A lambda, so each call looks the recycler up again rather than holding a view that may
        // be replaced.
        val grid = { recycler(home, R.id.wishListRecycler) }
        idleUntil { itemShowing(grid(), "Relaxed jeans") != null }
        // the connection drops before the long press on the heart offers the lists
        server.stop()
        itemShowing(grid(), "Relaxed jeans")!!.findViewById<View>(R.id.pinView).performLongClick()
        // The sheet is looked for among both the shown fragment's children and its parent
        // manager's fragments; the first SaveUglBottomSheetFragment wins, and null means it is not
        // added yet.
        val sheet = { shown(home)?.childFragmentManager?.fragments.orEmpty().plus(
            (shown(home)?.parentFragmentManager?.fragments.orEmpty())).filterIsInstance<SaveUglBottomSheetFragment>().firstOrNull() }
        idleUntil { sheet()?.view?.let { snackBar(it.rootView) } != null }
        val bar = snackBar(sheet()!!.requireView().rootView)!!
        assertEquals(app.getString(R.string.error_no_internet), bar.findViewById<MaterialTextView>(R.id.subtitle).text.toString())
        // the close button takes it away
        bar.findViewById<View>(R.id.close).performClick()
        // If the sheet is gone, rootView is null and snackBar(null) gives null, so this wait also
        // ends when the whole sheet closes.
        idleUntil { snackBar(sheet()?.view?.rootView) == null }
    }
}
