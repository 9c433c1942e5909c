/*
 * openLegal signs in with the given account, opens the account screen and taps its legal-info row,
 * then returns the legal fragment's view. Tests click its entries and check what starts. Web pages
 * are found through opened, which reads started activities until the wanted class appears. Cookie
 * sheets are found through sheet, which finds the showing dialog fragment. The second test swaps
 * accounts with app.logout to compare the sections each country gets.
 */
package com.dalterel.account

import account.state.MainAccountFragment
import android.view.View
import androidx.fragment.app.DialogFragment
import app.consent.customisation.GDPRCookiesConsentCustomisationFragment
import app.ui.LegalInfoFragment
import app.ui.common.GarteNixCustomisationFragment
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView
import com.dalterel.feature_webview.view.WebViewActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** Legal info from the account screen: its entries open their pages, its sections follow the user's country. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class LegalInfoTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Set by openLegal and read by sheet, so it refers to the account screen opened last.
     */
    private lateinit var account: com.dalterel.account.mainAccount.view.AccountActivity

    private fun openLegal(email: String, password: String): View {
        runBlocking { app.authRepository.login(email, password) }
        account = AccountScreens.open()
        AccountScreens.shown(account, MainAccountFragment::class.java)
        val row = account.findViewById<AccountSingleLineItemView>(R.id.accountContainerLegalInfo)
        // A click counts only once the row has its listener, so the wait comes first.
        idleUntil { row.hasOnClickListeners() }
        row.performClick()
        return AccountScreens.shown(account, LegalInfoFragment::class.java).requireView()
    }

    /** The next started [page]; the starts of other screens (home's own, at times of its own) are passed over. */
    private fun opened(page: String): android.content.Intent {
        var found: android.content.Intent? = null
        idleUntil {
            // Each poll takes started intents off the queue until one is for page, and the others
            // are dropped. An empty queue breaks out so idleUntil polls again. found lives outside
            // the lambda, so a match from an earlier poll is kept.
            while (found == null) found = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.component?.className == page }
            found != null
        }
        return found!!
    }

    @Test
    fun entriesOpenTheirPages() {
        val screen = openLegal("ann@example.com", "secret1")
        // Each pair ties an entry to the string resource its page URL must equal, which is checked
        // in the PAGE_URL_KEY extra of the started WebViewActivity.
        for ((row, url) in listOf(R.id.legalInfoContainerTermsAndConditions to R.string.legal_info_terms_and_conditions_url,
                R.id.legalInfoContainerPrivacyPolicy to R.string.legal_info_privacy_policy_url)) {
            screen.findViewById<View>(row).performClick()
            val page = opened(WebViewActivity::class.java.name)
            assertEquals(app.getString(url), page.getStringExtra("PAGE_URL_KEY"))
        }
        screen.findViewById<View>(R.id.legalInfoContainerLicenses).performClick()
        // Licenses opens its own activity rather than a web page, so only the start is checked.
        opened(OssLicensesMenuActivity::class.java.name)
    }

    /** The cookie sheet [T] shown over the account screen. */
    private inline fun <reified T : DialogFragment> sheet(): T {
        idleUntil { account.supportFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        // single fails if more than one sheet of that type is in the fragment manager.
        return account.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun sectionsAndCookieSheetsFollowTheCountry() {
        // GB asks for cookie settings (the GDPR consent); the US for the rights under the CCPA
        val gb = openLegal("ann@example.com", "secret1")
        idleUntil { gb.findViewById<View>(R.id.legalInfoContainerCookieSettings).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, gb.findViewById<View>(R.id.legalInfoContainerCookieSettings).visibility)
        assertEquals(View.GONE, gb.findViewById<View>(R.id.legalInfoContainerRightsUnderCCPA).visibility)
        // The product ranking section is also hidden for GB.
        assertEquals(View.GONE, gb.findViewById<View>(R.id.legalInfoContainerProductRankingInformation).visibility)
        gb.findViewById<View>(R.id.legalInfoContainerCookieSettings).performClick()
        sheet<GDPRCookiesConsentCustomisationFragment>().dismiss()
        // Logging out before the second openLegal lets the next login bring user 102's US profile
        // in place.
        app.logout()
        val us = openLegal("bo@example.com", "secret2")
        idleUntil { us.findViewById<View>(R.id.legalInfoContainerRightsUnderCCPA).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, us.findViewById<View>(R.id.legalInfoContainerRightsUnderCCPA).visibility)
        assertEquals(View.GONE, us.findViewById<View>(R.id.legalInfoContainerCookieSettings).visibility)
        us.findViewById<View>(R.id.legalInfoContainerRightsUnderCCPA).performClick()
        // The CCPA entry opens a GarteNixCustomisationFragment sheet, and finding it showing is
        // the check.
        sheet<GarteNixCustomisationFragment>()
    }
}
