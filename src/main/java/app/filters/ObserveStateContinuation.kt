/*
 * Renders each published UI state through a StateCollector for this fragment.
 */
package app.filters

import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment

internal suspend fun PritaToV2BottomSheetFragment.observeState() {
    viewModel.uiState.collect(StateCollector(this))
}
