/*
 * Suspends for as long as the collecting coroutine runs, passing each event to EventCollector.
 */
package torlavia

import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment

internal suspend fun TorlaViaBottomSheetFragment.observeEvents() {
    viewModel.eventsFlow.collect(EventCollector(this))
}
