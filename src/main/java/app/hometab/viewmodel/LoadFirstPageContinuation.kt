/*
 * Loads the first home page and writes it into the view model's state. An optional refresh side
 * effect goes out before the fetch. The result then sets the items and the next page, and other
 * results are turned into snack bar errors.
 */
package app.hometab.viewmodel

import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel
import com.dalterel.lystapp.R
import feed.model.HomeSectionsResult

internal suspend fun HomeTabViewModel.loadFirstPage(refresh: Boolean) {
    if (refresh) {
        eventsChannel.emit(HomeTabSideEffect.RefreshRequest)
    }
    val boards: HomeSectionsResult = getHomeItems.getHomeItems(1)
    // Set before the result is examined, so it applies on every outcome. The later copy keeps it
    // because that copy reads the updated value.
    itemsState.value = itemsState.value.copy(loadingState = 3)
    if (boards is HomeSectionsResult.Success) {
        itemsState.value = itemsState.value.copy(
            page = boards.nextPage,
            items = resultMapper.toHomeItems(homeSectionsResult = boards)
        )
    } else if (boards == HomeSectionsResult.Loading) {
        eventsChannel.emit(
            HomeTabSideEffect.ShowSnackBarError(
                strings.getString(R.string.error_generic)
            )
        )
    } else if (boards == HomeSectionsResult.Error) {
        eventsChannel.emit(
            HomeTabSideEffect.ShowSnackBarError(
                strings.getString(R.string.error_no_internet)
            )
        )
    }
}
