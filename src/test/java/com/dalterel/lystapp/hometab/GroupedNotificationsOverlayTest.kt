/*
 * Drives the grouped notifications overlay on home through its views, against a local
 * `ShopServer`. `setUp` starts the server before each test and `tearDown` stops it after.
 * `openOverlay` signs in, takes the overlay fragment from the home activity's container, and waits
 * for two date-group cards. Each test then clicks a view and awaits either the screen it opens or
 * the overlay's container hiding.
 */
package com.dalterel.lystapp.hometab

import android.view.View
import app.notifications.GroupedNotificationsFragment
import com.dalterel.design.notifications.GroupedNotificationCard
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.feeds.await
import com.dalterel.lystapp.feeds.awaitScreen
import com.dalterel.lystapp.feeds.shownViews
import com.dalterel.notifications.view.NotificationsFragment
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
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

/** The grouped notifications overlay over home, for a user with unread notifications. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class GroupedNotificationsOverlayTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server listens on the port of the app's configured base URL, so the app's requests
        // reach it. A URL with no explicit port gives -1 here.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun openOverlay(): Pair<HomeActivity, View> {
        // The cast throws if the signed-in host is not a `HomeActivity`.
        val home = openHomeSignedIn(app).requireActivity() as HomeActivity
        val overlay = home.supportFragmentManager.findFragmentById(R.id.notificationsOverlayFragmentContainer) as GroupedNotificationsFragment
        // The cards come after an asynchronous load, so the test polls rather than reading them at
        // once.
        await("the overlay shows two date groups") { shownViews<GroupedNotificationCard>(overlay.requireView()).size == 2 }
        return home to overlay.requireView()
    }

    @Test
    fun theOverlayGroupsTheAlertsByDateAndACardOpensItsProduct() {
        val (home, overlay) = openOverlay()
        val cards = shownViews<GroupedNotificationCard>(overlay)
        assertEquals(listOf("Oversized wool coat", "Chunky ankle boots"), cards.map { it.title.toString() })
        // Each of the two date groups holds a single alert, so the count label shows twice.
        assertEquals(2, shownTexts(overlay).count { it == "1 notification" })

        // The second card is the boots alert, so the product screen it opens must carry that
        // product's slug.
        cards[1].getChildAt(0).performClick()
        val details = home.awaitScreen<ProductDetailsFragment>()
        assertTrue(details.requireArguments().toString().contains("ganni-chunky-ankle-boots"))
        // The container is read from the overlay view captured before the click, which is the one
        // that must stop showing.
        await("the overlay hides") { !overlay.findViewById<View>(R.id.groupedNotificationsContainer).isShown }
    }

    @Test
    fun showAllOpensTheNotificationsList() {
        val (home, overlay) = openOverlay()
        overlay.findViewById<View>(R.id.showAllNotificationsTextView).performClick()
        home.awaitScreen<NotificationsFragment>()
        await("the overlay hides") { !overlay.findViewById<View>(R.id.groupedNotificationsContainer).isShown }
    }

    @Test
    fun clearAllHidesTheOverlayForTheDay() {
        val (_, overlay) = openOverlay()
        // Clearing all should hide the overlay at once and also be remembered for the rest of the
        // day.
        overlay.findViewById<View>(R.id.clearAllNotificationsTextView).performClick()
        await("the overlay hides") { !overlay.findViewById<View>(R.id.groupedNotificationsContainer).isShown }
        // home opened again the same day keeps it hidden
        val home = openHomeSignedIn(app).requireActivity() as HomeActivity
        // This is the overlay fragment of the newly opened home, not the one cleared above.
        val again = home.supportFragmentManager.findFragmentById(R.id.notificationsOverlayFragmentContainer) as GroupedNotificationsFragment
        // Waiting for a known unread count makes the empty card list meaningful: the overlay stays
        // hidden even though there are unread alerts.
        await("the unread count is known") { again.getViewModel().state.value.notificationsCount > 0 }
        assertTrue(shownViews<GroupedNotificationCard>(again.requireView()).isEmpty())
    }
}
