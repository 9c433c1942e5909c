/*
 * Collects the fragment view model's event flow: observe suspends while collecting, and
 * EventCollector calls the fragment's onRetry for OpenAllBrandsEvent and drops every other value.
 */
package app.fennorex.di

import fennorex.FennoRexEvent
import com.dalterel.search.fennorex.view.FennoRexFragment
import kotlinx.coroutines.flow.FlowCollector

class FennoRexEventsObserver(private val fragment: FennoRexFragment) {
    suspend fun observe() {
        fragment.viewModel.eventFlow.collect(EventCollector(fragment));
    }

    class EventCollector<T> (private val fragment: FennoRexFragment) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            when (value) {
                FennoRexEvent.OpenAllBrandsEvent -> fragment.onRetry()
                else -> {}
            }
        }
    }
}
