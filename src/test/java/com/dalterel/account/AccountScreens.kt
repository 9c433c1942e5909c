package com.dalterel.account

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dalterel.account.mainAccount.view.AccountActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * How a user reaches the account screens: home's toolbar account item starts AccountActivity for
 * request 1001, and home's onActivityResult signs out when it answers RESULT_OK with the logout
 * extra. Home's first tab (HomeTabFragment) is still left out of this branch's build, so home
 * can't start here yet: [open] starts the account screen with home's intent, and [signOutAsHome]
 * does what home does with the answer.
 */
object AccountScreens {
    private val app get() = RuntimeEnvironment.getApplication() as App

    fun open(): AccountActivity =
        Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()

    /** The fragment on top of the account screen, once it is [type]. */
    fun <T : Fragment> shown(account: AccountActivity, type: Class<T>): T {
        idleUntil { type.isInstance(account.supportFragmentManager.findFragmentById(R.id.accountFragmentContainer)) }
        return type.cast(account.supportFragmentManager.findFragmentById(R.id.accountFragmentContainer))!!
    }

    /** Home's onActivityResult for request 1001: RESULT_OK with ACCOUNT_LOGOUT_EXTRA ends the session. */
    fun signOutAsHome(account: Activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        if (shadowOf(account).resultIntent.getBooleanExtra("ACCOUNT_LOGOUT_EXTRA", false)) app.logout()
    }
}
