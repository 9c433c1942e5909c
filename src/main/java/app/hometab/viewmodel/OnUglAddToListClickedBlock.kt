/*
 * Handles a click on the add-to-list action: it tracks the click with the FOR_YOU source, then
 * emits the save-to-list sheet built from the slug and title given to the constructor.
 */
package app.hometab.viewmodel

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ItemSource
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel

class OnUglAddToListClickedBlock(
    private val viewModel: HomeTabViewModel,
    private val slug: String,
    private val title: String
) {
    suspend fun invoke() {
        viewModel.analyticsTracker.track(AnalyticsEvent.UglAddToListClicked(originFeedType = ItemSource.FOR_YOU))
        viewModel.eventsChannel.emit(
            HomeTabSideEffect.ShowSaveUglSheet(
                productId = slug, image = title
            )
        )
    }
}
