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
import fragments.OrderHistoryFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun openOrders(email: String, password: String): View {
        runBlocking { app.authRepository.login(email, password) }
        val account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerOrderHistory)
        idleUntil { row.hasOnClickListeners() }
        row.performClick()
        return AccountScreens.shown(account, OrderHistoryFragment::class.java).requireView()
    }

    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.orderHistoryTitle).text.toString()
    }

    @Test
    fun theUsersOrdersNewestFirstOverTwoPages() {
        val screen = openOrders("ann@example.com", "secret1")
        val list = screen.findViewById<RecyclerView>(R.id.orderHistoryRecycler)
        idleUntil { list.childCount == 3 }
        assertEquals(listOf("Oversized wool coat", "Floral midi dress and 1 more", "Leather loafers"), titles(list))
        assertEquals("2024-05-02", list.getChildAt(0).findViewById<TextView>(R.id.orderHistoryDate).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.emptyOrderHistoryLayout).visibility)
    }

    @Test
    fun noOrdersShowsTheEmptyState() {
        val screen = openOrders("bo@example.com", "secret2")
        val empty = screen.findViewById<View>(R.id.emptyOrderHistoryLayout)
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.orderHistoryRecycler).visibility)
    }
}
