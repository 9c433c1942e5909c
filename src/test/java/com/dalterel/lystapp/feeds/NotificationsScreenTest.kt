package com.dalterel.lystapp.feeds

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dalterel.design.notifications.NotificationCard
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.notifications.view.NotificationsFragment
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.search.shownTexts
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
import java.util.concurrent.CountDownLatch

/** The notifications list, opened from the home screen's toolbar bell. */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [FrameworkViewAnimator::class])
class NotificationsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun openNotifications(home: HomeActivity): NotificationsFragment {
        val bell = { home.binding.toolbar.menu.findItem(R.id.menu_notification).actionView }
        await("the bell shows") { bell()?.isShown == true }
        bell()!!.performClick()
        return home.awaitScreen()
    }

    private fun bell(home: HomeActivity) = home.binding.toolbar.menu.findItem(R.id.menu_notification).actionView as LottieAnimationView

    /** Home's bell state comes to [progress], and its animation stands still on that frame. */
    private fun assertBellSettlesAt(home: HomeActivity, progress: Float) = await("the bell settles at $progress") {
        home.viewModel.notificationBellUiState.value.animationProgress == progress && bell(home).composition != null &&
            !bell(home).isAnimating && bell(home).progress == progress
    }

    @Test
    fun theBellListsTheNotificationsAndOneOpensItsProduct() {
        val home = startSignedIn(app)
        // unread notifications: the bell's last frame, with its dot
        assertBellSettlesAt(home, 1f)
        val screen = openNotifications(home)
        await("the notifications show") { shownViews<NotificationCard>(screen.requireView()).size == 3 }
        val cards = shownViews<NotificationCard>(screen.requireView())
        assertEquals(listOf("Oversized wool coat", "Chunky ankle boots", "Floral midi dress"), cards.map { it.title.toString() })
        // a price drop shows the old price beside the new one; an unseen one is marked
        assertTrue(shownTexts(cards[0]).containsAll(listOf("Price drop", "£850", "£595")))
        assertEquals(listOf(true, true, false), cards.map { it.findViewById<View>(R.id.notSeenIcon).isShown })

        cards[1].performClick()
        val details = home.awaitScreen<ProductDetailsFragment>()
        assertTrue(details.requireArguments().toString().contains("ganni-chunky-ankle-boots"))
    }

    @Test
    fun aUserWithoutNotificationsSeesTheEmptyState() {
        // the unread count answers while the bell's opening animation plays
        val count = CountDownLatch(1)
        server.held["/rest_api/alerts/pop_ups/"] = count
        val home = startSignedIn(app, "bo@example.com", "secret2")
        // the bell's image shows, as in a device's shown window (Robolectric's default graphics leave the window hidden)
        bell(home).drawable.setVisible(true, false)
        await("the bell plays") { bell(home).isAnimating }
        count.countDown()
        // none unread: the bell's first frame, without the dot
        assertBellSettlesAt(home, 0f)
        val screen = openNotifications(home)
        await("the empty state shows") { shownTexts(screen.requireView()).contains(app.getString(R.string.notifications_empty)) }
        assertTrue(shownViews<NotificationCard>(screen.requireView()).isEmpty())
    }
}
