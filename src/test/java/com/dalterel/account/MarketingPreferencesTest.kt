/*
 * Tests sign in as user 101, open the marketing preferences from the account screen and work its
 * eight switches. These are four email rows then four push rows, with each channel's all-switch
 * last. Choices are checked on the server's record through chosen, and on screen by reopening the
 * list. Push rows also depend on whether the system lets the app notify; the tests turn that off
 * through the NotificationManager shadow and answer the permission request through
 * answerNotificationRequest.
 */
package com.dalterel.account

import account.marketingpreferences.view.MarketingPreferencesFragment
import account.state.MainAccountFragment
import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.account.mainAccount.view.AccountActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import java.net.URI

/** Marketing preferences from the account screen: email and push switches, kept on the server. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class MarketingPreferencesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { app.authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /** The marketing preferences opened from the account screen, once its eight rows are in. */
    private fun open(account: AccountActivity): RecyclerView {
        AccountScreens.shown(account, MainAccountFragment::class.java)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerMarketingPreferences)
        idleUntil { row.hasOnClickListeners() }
        row.performClick()
        val list = AccountScreens.shown(account, MarketingPreferencesFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.preferencesRecyclerView)
        // The adapter must hold all eight rows and at least one must be laid out before row
        // lookups can start.
        idleUntil { list.adapter?.itemCount == 8 && list.childCount > 0 }
        return list
    }

    /** The row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        // RecyclerView binds only rows near the visible area, so each lookup scrolls first, and
        // name and switch scroll again on every call.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun name(list: RecyclerView, position: Int) =
        row(list, position).findViewById<TextView>(R.id.preferencesName).text.toString()

    private fun switch(list: RecyclerView, position: Int) =
        row(list, position).findViewById<SwitchMaterial>(R.id.preferencesToggle)

    /**
     * Returns null while user 101 has no notifications object or no entry for id. Waits on == true
     * therefore hold until the server has stored the choice, and assertEquals(false, ...) needs
     * the entry present and false.
     */
    private fun chosen(id: String) =
        server.users().first { it["id"].asLong == 101L }.getAsJsonObject("notifications")?.get(id)?.asBoolean

    @Test
    fun emailChoicesReachTheServerAndShowOnReopening() {
        val account = AccountScreens.open()
        val list = open(account)
        // each channel's choices, then its switch for all of them
        assertEquals("Promotions", name(list, 0))
        assertEquals(app.getString(R.string.marketing_preferences_title_all_emails), name(list, 3))
        assertEquals(app.getString(R.string.marketing_preferences_title_all_notifications), name(list, 7))
        assertFalse(switch(list, 0).isChecked)

        // Turning on promotions email stores only that choice, while newsletters email is stored
        // as false.
        switch(list, 0).performClick()
        idleUntil { chosen("promotions_email") == true }
        assertEquals(false, chosen("newsletters_email"))
        // all emails: every email choice on, the push ones as they were
        idleUntil { !switch(list, 3).isChecked && switch(list, 0).isChecked }
        // All-emails turns every email choice on in the server's record and leaves the push ones,
        // such as promotions_push, false.
        switch(list, 3).performClick()
        idleUntil { chosen("newsletters_email") == true && chosen("notifications_email") == true }
        assertEquals(false, chosen("promotions_push"))

        // Going back and reopening the list means the switches below are read from the reopened
        // list, which reflects the stored choices.
        account.onBackPressedDispatcher.onBackPressed()
        val again = open(account)
        assertTrue((0..3).all { switch(again, it).isChecked })
        assertTrue((4..7).none { switch(again, it).isChecked })
    }

    /** The system's notification permission request, answered as the user taps allow or don't allow. */
    private fun answerNotificationRequest(account: AccountActivity, allow: Boolean) {
        idleUntil { shadowOf(account).lastRequestedPermission != null }
        val request = shadowOf(account).lastRequestedPermission
        // The request must ask for POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granting in the shadow as well means later permission checks agree with the answer
        // passed to onRequestPermissionsResult.
        if (allow) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The answer reaches the activity under the request's own code, as the system delivers it.
        account.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /** While the system doesn't let the app notify, push shows off and turning it on asks for notifications. */
    @Test
    fun pushWithNotificationsOffAsksToAllowThem() {
        // The server's record holds promotions_push on, and the switch below still shows off, so
        // the row follows the system setting rather than the stored choice.
        server.users().first { it["id"].asLong == 101L }.add("notifications", com.google.gson.JsonObject().apply { addProperty("promotions_push", true) })
        val account = AccountScreens.open()
        // Notifications are disabled before the list opens, so the push rows are drawn with
        // notifications off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val list = open(account)
        assertFalse(switch(list, 4).isChecked)

        switch(list, 4).performClick()
        // When denied, a dialog titled with the notify-me dialog title appears and the switch ends
        // off.
        answerNotificationRequest(account, allow = false)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.product_details_size_picker_item_notify_me_dialog_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        idleUntil { !switch(list, 4).isChecked }
        assertFalse(switch(list, 4).isChecked)
    }

    /** On Android 13 a push choice turned on asks the system; allowed, the choice reaches the server. */
    @Test
    fun pushAllowedAtTheSystemRequestReachesTheServer() {
        val account = AccountScreens.open()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val list = open(account)
        assertFalse(switch(list, 4).isChecked)

        switch(list, 4).performClick()
        answerNotificationRequest(account, allow = true)
        // When allowed, promotions_push is stored on, while newsletters_push is stored as false.
        idleUntil { chosen("promotions_push") == true }
        assertEquals(false, chosen("newsletters_push"))
    }
}
