/*
 * Suspends while collecting the view model's event flow, dispatching each event through
 * ObserveEventsCollector.
 */
package app.search.landing5

import com.dalterel.search.landing.view.ValroToFragment

class ObserveEventsContinuation(
    private val fragment: ValroToFragment
) {
    suspend fun invoke() {
        fragment.viewModel.events.collect(ObserveEventsCollector(fragment))
    }
}
