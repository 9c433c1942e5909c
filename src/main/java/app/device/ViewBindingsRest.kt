package app.device

import android.content.Intent
import app.consent.ConsentFragmentFactory
import app.navigation2.FeatureFragmentFactory
import app.navigation2.OnboardingNavigator
import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity
import com.dalterel.onboarding.activity.view.OnboardingActivity

/**
 * The members of ViewBindings whose screens don't compile yet (left out of the build). Move each
 * back into ViewBindings, unchanged, once its screen compiles:
 *
 *     val completeOnboarding = CompletedOnboardingNavigator
 *     val cookiesConsent: FeatureFragmentFactory = ConsentFragmentFactory()
 */
object ViewBindingsRest {

    val completeOnboarding = CompletedOnboardingNavigator
    val cookiesConsent: FeatureFragmentFactory = ConsentFragmentFactory()

    /** Shows the "profile completed" screen with the given loading title; it then opens home. */
    object CompletedOnboardingNavigator : OnboardingNavigator {
        override fun openOnboarding(activity: OnboardingActivity, url: String) {
            val intent = Intent(activity, CompletedOnboardingActivity::class.java)
                .putExtra("EXTRA_LOADING_TITLE", url)
            activity.startActivity(intent)
        }
    }
}
