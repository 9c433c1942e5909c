/*
 * Suspends while collecting the view model's state flow, applying each state through
 * ObserveStateCollector.
 */
package app.search.landing5

import com.dalterel.search.landing.view.ValroToFragment

class ObserveStateContinuation(
    private val fragment: ValroToFragment
) {
    suspend fun invoke() {
        fragment.viewModel.state.collect(ObserveStateCollector(fragment))
    }
}
