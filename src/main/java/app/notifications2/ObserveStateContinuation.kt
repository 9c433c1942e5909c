/*
 * Suspends while collecting the view model's uiState, and passes each emitted state to a
 * StateCollector bound to the fragment.
 */
package app.notifications2

import com.dalterel.notifications.view.NotificationsFragment

suspend fun observeState(fragment: NotificationsFragment) {
    fragment.viewModel.uiState.collect(StateCollector(fragment))
}
