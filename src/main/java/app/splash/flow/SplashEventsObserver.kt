/*
 * Collects the splash view model's event flow and turns each event into navigation. Started binds
 * the home screen and Finished injects the welcome screen, both then finishing the splash
 * activity. Failed instead re-initialises the Branch session and leaves the activity open.
 */
package app.splash.flow

import app.device.ViewBindings
import com.dalterel.splash.view.SplashActivity
import com.dalterel.splash.view.SplashViewModel
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Failed
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Finished
import com.dalterel.splash.view.SplashViewModel.SplashEvent.Started
import kotlinx.coroutines.flow.FlowCollector
import io.branch.referral.Branch

internal class SplashEventsObserver(
    private val activity: SplashActivity
) {

    /**
     * Suspends until the collected flow completes or the calling coroutine is cancelled.
     */
    suspend fun observeEvents() {
        activity.viewModel.events
            .collect(SplashEventCollector(activity))
    }
}

private class SplashEventCollector(
    private val activity: SplashActivity
) : FlowCollector<SplashViewModel.SplashEvent> {

    override suspend fun emit(value: SplashViewModel.SplashEvent) {
        when (value) {
            is Started -> {
                ViewBindings.home.bindActivity(activity)
                activity.finish()
            }
            Finished -> {
                ViewBindings.welcome.injectSplash(activity)
                activity.finish()
            }
            Failed -> {
                // Start a fresh Branch session from the current intent data
                val intentData = activity.intent.putExtra("branch_force_new_session", true)
                Branch.sessionBuilder(activity)
                    .withCallback(Branch.BranchReferralInitListener(activity.configInitializer))
                    .withData(intentData.data)
                    .reInit()
            }
        }
    }
}
