/*
 * Closing the information banner first logs analytics with the list's slug, id and token, then
 * saves the dismissal, then updates the feed.
 */
package ugl.feed

import app.analytics.events.AnalyticsEvent
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

internal suspend fun UserGeneratedListFeedViewModel.onInformationBannerCloseClicked() {
    fallbackDispatcher.track(
        AnalyticsEvent.UglUserGeneratedListBannerCloseClicked(
            domain = getUglSlug(),
            id = getUglId(),
            type = getUglToken()
        )
    )
    saveUserClosedUglInformationBannerUseCase.invoke()
    // Drops every InformationBannerUi item and keeps the other items in their order.
    uiState.value = uiState.value.let { state ->
        state.copy(items = state.items.filterNot { it is UglFeedUi.InformationBannerUi })
    }
}
