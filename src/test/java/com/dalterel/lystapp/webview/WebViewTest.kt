/*
 * Tests WebViewActivity as the sign-up screen's legal text opens it, under Robolectric against a
 * local ShopServer. openLegalLink follows the path a user takes: it builds WelcomeActivity, clicks
 * sign-up, and starts SignupActivity from the intent Robolectric captured. It then fires the legal
 * text's ClickableSpan of the requested type, checks that the captured intent targets
 * WebViewActivity, and builds that activity from it. One test checks that each span loads its URL
 * string resource. The other feeds the web view client a host-lookup error and expects a
 * no-internet snackbar whose action loads the page again.
 */
package com.dalterel.lystapp.webview

import android.text.Spanned
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.dalterel.feature_webview.view.WebViewActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.signup.view.SignupActivity
import com.dalterel.welcome.view.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import signup3.PrivacySpan
import signup3.TermsSpan
import java.net.URI

/** The in-app web view, as the sign-up screen's legal links open it. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class WebViewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Uses the port from the API base URL resource, so the app's requests go to this server.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the sign-up screen's legal link of type [span] and opens the web view it starts. */
    private fun openLegalLink(span: Class<*>): WebViewActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val signUp = welcome.findViewById<TextView>(R.id.welcomeButtonSignup)
        // performClick does nothing without a listener, so the test waits until one is attached.
        idleUntil { signUp.hasOnClickListeners() }
        signUp.performClick()
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity on the next line
        // takes it off, so the peek further down sees only the web view's launch.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val signup = Robolectric.buildActivity(SignupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val legal = signup.findViewById<TextView>(R.id.signUpTextLegalText)
        // The spans can be looked for only once the text is Spanned.
        idleUntil { legal.text is Spanned }
        (legal.text as Spanned).let { text -> text.getSpans(0, text.length, span).single() as android.text.style.ClickableSpan }.onClick(legal)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Expects an explicit intent; component!! fails if the intent names no class.
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /**
     * Looked up on each call, from the activity passed in.
     */
    private fun webView(activity: WebViewActivity): WebView = activity.findViewById(R.id.webView)

    @Test
    fun eachLegalLinkLoadsItsPage() {
        // Each span class is paired with the string resource of the URL it must load; every pass
        // goes through the whole sign-up chain again.
        for ((span, url) in listOf(TermsSpan::class.java to R.string.legal_info_terms_and_conditions_url,
                PrivacySpan::class.java to R.string.legal_info_privacy_policy_url)) {
            val page = openLegalLink(span)
            // The shadow's lastLoadedUrl stays null until the activity calls loadUrl.
            idleUntil { shadowOf(webView(page)).lastLoadedUrl != null }
            assertEquals(app.getString(url), shadowOf(webView(page)).lastLoadedUrl)
        }
    }

    @Test
    fun aPageThatCannotBeReachedOffersARetry() {
        val screen = openLegalLink(TermsSpan::class.java)
        val web = webView(screen)
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        // Moves the last loaded URL to about:blank, so the reload after the retry shows as a
        // change away from it.
        web.loadUrl("about:blank")
        val page = android.net.Uri.parse(app.getString(R.string.legal_info_terms_and_conditions_url))
        // A hand-built main-frame GET for the terms page, standing for the request that failed.
        val request = object : WebResourceRequest {
            override fun getUrl() = page
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // ERROR_HOST_LOOKUP is WebViewClient's code for a host name that could not be resolved.
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Calls the client the activity installed directly, since the Robolectric web view makes
        // no real network requests.
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        // Reads the Material snackbar's text by its library id; it is null until a snackbar is
        // shown.
        val snackbar = { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbar() != null }
        assertEquals(app.getString(R.string.error_no_internet), snackbar())
        // Tapping the snackbar's action is the retry.
        screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { shadowOf(web).lastLoadedUrl != "about:blank" }
        assertEquals(app.getString(R.string.legal_info_terms_and_conditions_url), shadowOf(web).lastLoadedUrl)
    }
}
