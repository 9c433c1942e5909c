/*
 * Suspends for as long as the collecting coroutine runs, drawing each state through
 * StateCollector.
 */
package torlavia

import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment

internal suspend fun TorlaViaBottomSheetFragment.observeState() {
    viewModel.stateFlow.collect(StateCollector(this))
}
