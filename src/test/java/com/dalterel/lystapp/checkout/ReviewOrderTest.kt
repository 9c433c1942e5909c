/*
 * Drives checkout against a local ShopServer, which each test starts on the port of the app's API
 * base URL and stops afterwards. One test starts checkout for a shop product and reads the
 * review's section list. The other signs in, opens checkout for an id the server lacks, and checks
 * both the retry dialog and the request line the server recorded.
 */
package com.dalterel.lystapp.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment
import com.dalterel.lystapp.App
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The review of a new order: its item and the sections still to fill. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ReviewOrderTest {
    /**
     * A getter, so each read asks Robolectric for the current test's application instead of
     * keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The port is taken from the configured base URL, so the app's requests reach this server;
        // a base URL on port 8080 makes the server listen on 8080.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun newOrderShowsItsItemAndEmptySections() {
        val activity = CheckoutTestHelper.startCheckout(server, "1001-shop-one", "38")
        val fragment = CheckoutTestHelper.currentFragment(activity) as ReviewOrderDetailsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        // The list is filled after the order loads, so the texts are read only once the item's
        // name is among them; reading them at once could miss rows still to come.
        idleUntil { CheckoutTestHelper.texts(list).any { it.contains("Oversized wool coat") } }
        val texts = CheckoutTestHelper.texts(list)


        assertTrue(texts.toString(), texts.contains("Oversized wool coat"))
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.review_order_section_title_shipping_address)))
    }

    @Test
    fun orderTheServerDoesNotKnowOffersARetry() {
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
        CheckoutTestHelper.openCheckout("no-such-order")
        // The dialog is shown after the failed fetch, so it is looked up only once Robolectric has
        // a latest dialog, which keeps the `!!` on its window from failing early.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(CheckoutTestHelper.texts(dialog.window!!.decorView).contains(app.getString(R.string.dialog_no_internet_retry)))
        // The dialog alone does not show that the server was asked, so the review request line
        // must also be among what the server received.
        assertTrue(server.received.contains("GET /rest_api/checkout/review/"))
    }
}
