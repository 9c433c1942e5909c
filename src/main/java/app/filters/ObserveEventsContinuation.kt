/*
 * Suspends while forwarding every view model event to an EventCollector for this fragment.
 */
package app.filters

import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment

internal suspend fun PritaToV2BottomSheetFragment.observeEvents() {
    viewModel.events.collect(EventCollector(this))
}
