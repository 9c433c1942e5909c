/*
 * Handles back presses by navigating back only once onboarding steps have loaded; earlier presses
 * are ignored.
 */
package onboarding2

import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel

class OnBackPressedJob(
    private val model: OnboardingActivityViewModel,
) {

    suspend fun run() {
        if (model.mutableState.value.hasLoadedSteps) {
            model.backNavigator.invoke()
        }
    }
}
