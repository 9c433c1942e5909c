/*
 * Retries step loading, reusing the slug OnCreateJob stored rather than requesting it again.
 */
package onboarding2

import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel
import kotlinx.coroutines.CoroutineScope

class RetryLoadingJob(
    private val model: OnboardingActivityViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Makes the job usable as a suspend (CoroutineScope) -> Unit value.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val clearSubscription = model.deeplinkSlug
        model.loadSteps(clearSubscription)
    }
}
