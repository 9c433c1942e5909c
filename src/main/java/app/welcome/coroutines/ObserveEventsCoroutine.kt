package app.welcome.coroutines

import com.dalterel.welcome.view.WelcomeActivity

/**
 * Suspends while the events flow is collected and returns only when it completes or is cancelled.
 */
suspend fun observeEvents(activity: WelcomeActivity) {
    activity.viewModel.events.collect(ObserveEventsCollector(activity))
}
