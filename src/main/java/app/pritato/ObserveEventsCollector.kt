/*
 * Suspends while collecting the view model's events, passing each to EventEmitter.
 */
package app.pritato

import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment

class ObserveEventsCollector(private val fragment: PritaToBottomSheetFragment) {
    suspend fun collect() {
        fragment.viewModel.sizeEvents.collect(EventEmitter(fragment))
    }
}
