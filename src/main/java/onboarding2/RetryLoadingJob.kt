package onboarding2

import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel

class RetryLoadingJob(
    private val model: OnboardingActivityViewModel,
) {

    suspend fun run() {
        // Reuses the slug stored on the model rather than requesting it again.
        val clearSubscription = model.deeplinkSlug
        model.loadSteps(clearSubscription)
    }
}
