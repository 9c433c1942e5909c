package app.welcome.coroutines

import com.dalterel.welcome.view.WelcomeActivity

/**
 * Re-renders the welcome views for each emitted state until collection is cancelled.
 */
suspend fun observeState(activity: WelcomeActivity) {
    activity.viewModel.state.collect(ObserveStateCollector(activity))
}
