package app.device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.ConsentFragmentFactory
import app.navigation2.ActivityBindings
import app.navigation2.AppNavigator
import app.navigation2.FeatureFragmentFactory
import app.navigation2.FragmentTransitioner
import app.navigation2.OnboardingNavigator
import app.navigation2.PaymentLauncher
import app.navigation2.SplashInitializer
import app.support.checks.CommonUtils
import app.util2.MonitoredActivity
import com.dalterel.feature_webview.view.WebViewActivity
import com.dalterel.home.view.HomeActivity
import com.dalterel.login.home.view.LoginActivity
import com.dalterel.onboarding.activity.view.OnboardingActivity
import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity
import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity
import com.dalterel.signup.view.SignupActivity
import com.dalterel.splash.view.SplashActivity
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.CompletableDeferred
import webview.WebViewFragment

/**
 * The screens one feature hands off to. Each navigator starts the activity (or builds the fragment)
 * its callers move on to; the caller decides whether to finish itself afterwards.
 */
object ViewBindings {

    val home = HomeNavigator
    val welcome = WelcomeNavigator
    val login = LoginNavigator
    val signup = SignupNavigator
    val onboarding = OnboardingLauncher
    val imageGallery = ImageGalleryNavigator
    val webView = WebViewNavigator
    val completeOnboarding = CompletedOnboardingNavigator
    val cookiesConsent: FeatureFragmentFactory = ConsentFragmentFactory()

    /**
     * A slug the deferred deeplink storage completes once it knows one (null when there is none).
     */
    fun createDeferred(): CompletableDeferred<String?> = CompletableDeferred()

    /** Opens the home screen: after the splash of a signed-in user, after login, skip or onboarding. */
    object HomeNavigator : ActivityBindings {
        override fun bindActivity(activity: AppCompatActivity) = openHome(activity)

        override fun bindViewModel(activity: MonitoredActivity) = openHome(activity)

        fun openHome(activity: Activity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
    }

    /** Opens the welcome screen, where a signed-out user logs in, signs up or skips. */
    object WelcomeNavigator : SplashInitializer {
        /**
         * Starts the app again at the welcome screen (after a logout), on a new task that replaces
         * whatever was open.
         */
        override fun initApplication(application: Application) {
            val intent = Intent(application, WelcomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            application.startActivity(intent)
        }

        override fun injectSplash(splashActivity: SplashActivity) {
            splashActivity.startActivity(Intent(splashActivity, WelcomeActivity::class.java))
        }
    }

    object LoginNavigator {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    object SignupNavigator {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SignupActivity::class.java))
        }
    }

    /** Opens the onboarding steps (gender, brands, marketing preferences). */
    object OnboardingLauncher : PaymentLauncher {
        const val EXTRA_IS_PROFILE_CONTEXT = "EXTRA_IS_PROFILE_CONTEXT"

        /**
         * isProfileContext is true for a new profile (after sign-up or from the welcome screen) and
         * false after a login.
         */
        fun launch(activity: Activity, isProfileContext: Boolean) {
            val intent = Intent(activity, OnboardingActivity::class.java)
                .putExtra(EXTRA_IS_PROFILE_CONTEXT, isProfileContext)
            activity.startActivity(intent)
        }

        override fun launchPayment(activity: MonitoredActivity, isGooglePay: Boolean) = launch(activity, isGooglePay)
    }

    /** Shows the "profile completed" screen with the given loading title; it then opens home. */
    object CompletedOnboardingNavigator : OnboardingNavigator {
        override fun openOnboarding(activity: OnboardingActivity, url: String) {
            val intent = Intent(activity, CompletedOnboardingActivity::class.java)
                .putExtra("EXTRA_LOADING_TITLE", url)
            activity.startActivity(intent)
        }
    }

    /** Opens a product's images full screen, growing out of the view that showed them. */
    object ImageGalleryNavigator : FragmentTransitioner {
        override fun transitionTo(
            activity: FragmentActivity,
            images: List<*>,
            currentImage: Int,
            onSale: Boolean,
            originView: View?
        ) {
            val intent = Intent(activity, ImageGalleryActivity::class.java)
                .putStringArrayListExtra("EXTRA_IMAGES", ArrayList(images.map { it.toString() }))
                .putExtra("EXTRA_IMAGE_INDEX", currentImage)
                .putExtra("EXTRA_IN_STOCK", onSale)
            val options = originView?.let {
                ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height).toBundle()
            }
            activity.startActivity(intent, options)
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
