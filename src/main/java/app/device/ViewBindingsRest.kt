package app.device

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.ConsentFragmentFactory
import app.navigation2.AppNavigator
import app.navigation2.FeatureFragmentFactory
import app.navigation2.OnboardingNavigator
import com.dalterel.feature_webview.view.WebViewActivity
import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity
import com.dalterel.onboarding.activity.view.OnboardingActivity
import webview.WebViewFragment

/**
 * The members of ViewBindings whose screens don't compile yet (left out of the build). Move each
 * back into ViewBindings, unchanged, once its screen compiles:
 *
 *     val completeOnboarding = CompletedOnboardingNavigator
 *     val webView = WebViewNavigator
 *     val cookiesConsent: FeatureFragmentFactory = ConsentFragmentFactory()
 */
object ViewBindingsRest {

    val completeOnboarding = CompletedOnboardingNavigator
    val webView = WebViewNavigator
    val cookiesConsent: FeatureFragmentFactory = ConsentFragmentFactory()

    /** Shows the "profile completed" screen with the given loading title; it then opens home. */
    object CompletedOnboardingNavigator : OnboardingNavigator {
        override fun openOnboarding(activity: OnboardingActivity, url: String) {
            val intent = Intent(activity, CompletedOnboardingActivity::class.java)
                .putExtra("EXTRA_LOADING_TITLE", url)
            activity.startActivity(intent)
        }
    }

    /** Opens links in the app's own web view. */
    object WebViewNavigator : AppNavigator {
        /**
         * False when the device has no usable WebView (none installed, or it is being updated):
         * CookieManager then fails to load it.
         */
        override fun isAvailable(context: Context): Boolean =
            runCatching { CookieManager.getInstance() }.isSuccess

        override fun showDialog(activity: FragmentActivity, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
                .putExtra(WebViewFragment.PAGE_URL_KEY, url)
            activity.startActivity(intent)
        }

        override fun resolveLink(link: String): WebViewFragment = WebViewFragment().apply {
            arguments = bundleOf(WebViewFragment.PAGE_URL_KEY to link)
        }
    }
}
