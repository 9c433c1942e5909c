package signup3

import com.dalterel.signup.view.SignupActivity

/**
 * Collects one-time [SignupEvent]s from the ViewModel.
 */
internal suspend fun SignupActivity.observeEvents() {
    // Suspends while collecting; every event goes to one collector bound to this activity.
    viewModel.eventFlow.collect(EventCollector(this))
}
