/*
 * Mirrors onboarding state on the activity: each emitted state sets the progress indicator's
 * visibility and the action bar title.
 */
package onboarding2

import android.view.View
import com.dalterel.onboarding.activity.view.OnboardingActivity
import kotlinx.coroutines.flow.FlowCollector

class OnboardingStateObserver(
    private val activity: OnboardingActivity,
) {

    suspend fun observe() {
        activity.viewModel.state.collect(OnboardingStateCollector(activity))
    }

    class OnboardingStateCollector(
        private val activity: OnboardingActivity,
    ) : FlowCollector<OnboardingState> {

        override suspend fun emit(value: OnboardingState) {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            activity.binding.onboardingProgress.visibility = if (value.isLoading) View.VISIBLE else View.GONE
            // Skipped when the activity has no action bar.
            activity.supportActionBar?.title = value.title
        }
    }
}
