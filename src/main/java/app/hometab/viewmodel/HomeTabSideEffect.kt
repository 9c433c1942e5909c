/*
 * Defines the one-off events the home tab view model emits through its events channel for the view
 * to act on, kept apart from HomeTabState. Data subclasses carry what the view needs to open a
 * screen, show a message or show a sheet. RefreshRequest carries nothing, so one shared object
 * serves every emission.
 */
package app.hometab.viewmodel

import app.feed5.HomeTabAnalyticsData

sealed class HomeTabSideEffect {
    data class OpenProductDetails(
        val slug: String,
        val analyticsData: HomeTabAnalyticsData,
        val nudgeType: String?
    ) : HomeTabSideEffect()

    /**
     * All three fields are nullable, unlike OpenProductDetails, so the handler must cope with a
     * missing slug.
     */
    data class OpenProductDetailsFromNotifications(
        val slug: String?,
        val originFeedType: String?,
        val referrerFeedType: String?
    ) : HomeTabSideEffect()
    data class ShowSnackBarError(val message: String) : HomeTabSideEffect()
    data class ShowSnackBarCreateUglSuccess(val title: String, val message: String, val productId: String, val image: String) : HomeTabSideEffect()
    data class ShowUglToast(val title: String, val actionLabel: String, val productId: String, val image: String) : HomeTabSideEffect()
    data class ShowSaveUglSheet(val productId: String, val image: String) : HomeTabSideEffect()
    /**
     * Fields match OpenRankedDiscoveryDetail, so only the subtype tells block items from ranked
     * items.
     */
    data class OpenBlockDiscoveryDetail(
        val domain: String,
        val type: String,
        val id: String,
        val contentPosition: String
    ): HomeTabSideEffect()
    data class OpenRankedDiscoveryDetail(
        val domain: String,
        val type: String,
        val id: String,
        val contentPosition: String
    ): HomeTabSideEffect()
    object RefreshRequest: HomeTabSideEffect()
}
