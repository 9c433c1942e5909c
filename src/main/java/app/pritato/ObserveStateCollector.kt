/*
 * Suspends while collecting the view model's state, passing each to StateEmitter.
 */
package app.pritato

import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment

class ObserveStateCollector(private val fragment: PritaToBottomSheetFragment) {
    suspend fun collect() {
        fragment.viewModel.sizeStateFlow.collect(StateEmitter(fragment))
    }
}
