/*
 * Opens onboarding from an OnboardingActivity for the given URL string.
 */
package app.navigation2

import com.dalterel.onboarding.activity.view.OnboardingActivity

interface OnboardingNavigator {
    fun openOnboarding(activity: OnboardingActivity, url: String)
}
