/*
 * Drives the account screen into order history under Robolectric, against a ShopServer started on
 * the port of the app's configured API base URL so that the app's own requests reach it.
 * openOrders signs in through the app's auth repository, opens the account activity, clicks the
 * order-history row and returns the order-history fragment's view. It also keeps the activity in
 * account for later steps. Rows, the empty state and order details all arrive from background
 * work, so each test waits with idleUntil before checking what the views show.
 */
package com.dalterel.account

import account.state.MainAccountFragment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import app.orderdetails.view.OrderDetailsFragment
import fragments.OrderHistoryFragment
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
import java.net.URI

/** Order history from the account screen: the user's orders that the server holds, page after page. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class OrderHistoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Set only by openOrders; anOrderOpensWithItsDetails needs it afterwards to find the details
     * fragment, so openOrders must run first.
     */
    private lateinit var account: com.dalterel.account.mainAccount.view.AccountActivity

    private fun openOrders(email: String, password: String): View {
        // runBlocking lets the sign-in finish before any screen opens, so the account screen
        // starts signed in.
        runBlocking { app.authRepository.login(email, password) }
        account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerOrderHistory)
        // The row gets its click listener only once the account screen has loaded; a click before
        // that would have no listener to run.
        idleUntil { row.hasOnClickListeners() }
        row.performClick()
        return AccountScreens.shown(account, OrderHistoryFragment::class.java).requireView()
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, in screen order, not every
     * item its adapter holds.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.orderHistoryTitle).text.toString()
    }

    @Test
    fun theUsersOrdersNewestFirstOverTwoPages() {
        val screen = openOrders("ann@example.com", "secret1")
        val list = screen.findViewById<RecyclerView>(R.id.orderHistoryRecycler)
        // This user has three rows; read without the wait, the list would still be empty.
        idleUntil { list.childCount == 3 }
        assertEquals(listOf("Oversized wool coat", "Floral midi dress and 1 more", "Leather loafers"), titles(list))
        // The newest order's date, shown in year-month-day form.
        assertEquals("2024-05-02", list.getChildAt(0).findViewById<TextView>(R.id.orderHistoryDate).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.emptyOrderHistoryLayout).visibility)
    }

    @Test
    fun noOrdersShowsTheEmptyState() {
        val screen = openOrders("bo@example.com", "secret2")
        val empty = screen.findViewById<View>(R.id.emptyOrderHistoryLayout)
        // The empty layout becomes visible only after the server's answer with no orders has been
        // handled.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.orderHistoryRecycler).visibility)
    }

    @Test
    fun anOrderOpensWithItsDetails() {
        val list = openOrders("ann@example.com", "secret1").findViewById<RecyclerView>(R.id.orderHistoryRecycler)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val details = AccountScreens.shown(account, OrderDetailsFragment::class.java).requireView()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        // The details fragment fills its texts after loading, so an empty order number means the
        // order has not arrived yet.
        idleUntil { text(R.id.orderNumber).isNotEmpty() }
        assertEquals("Order A1F3C9", text(R.id.orderNumber))
        assertEquals(app.getString(R.string.order_status_delivered), text(R.id.orderStatus))
        assertEquals("Oversized wool coat", text(R.id.itemTitle))
        assertEquals("Acne Studios", text(R.id.itemDesignerName))
        assertEquals("38", text(R.id.itemSize))
        // on sale: the price before, struck through, beside the price paid
        assertEquals("£850.00", text(R.id.originalPrice))
        assertTrue(details.findViewById<TextView>(R.id.originalPrice).paint.isStrikeThruText)
        assertEquals("£595.00", text(R.id.salePrice))
        assertEquals("£600.00", text(R.id.orderDetailsTotalValue))
        // one address for both: one block, titled for both
        assertEquals(app.getString(R.string.order_details_shipping_and_billing_address), text(R.id.shippingAddressTitle))
        assertEquals(View.GONE, details.findViewById<View>(R.id.billingAddressDetails).visibility)
    }
}
