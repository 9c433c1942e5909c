/*
 * Loads the next page of home sections into the view model's shared itemsState and reports
 * failures through its events channel. When a page is available, loadingState is set to 2 before
 * the fetch and to 3 right after it, whatever the result. A successful page is mapped and appended
 * to the current items, and both the Error and Loading results emit a snackbar with a different
 * message.
 */
package app.hometab.viewmodel

import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel
import com.dalterel.lystapp.R
import feed.model.HomeSectionsResult

class OnNewPageRequestedBlock(
    private val viewModel: HomeTabViewModel
) {
    suspend fun invoke() {
        // A null page means there is nothing more to load, so the method returns without fetching
        // and leaves loadingState as it was.
        val nextPage = viewModel.itemsState.value.page ?: return
        viewModel.itemsState.value = viewModel.itemsState.value.copy(loadingState = 2)
        val homeSectionsResult = viewModel.getHomeItems.getHomeItems(nextPage)
        viewModel.itemsState.value = viewModel.itemsState.value.copy(loadingState = 3)
        when (homeSectionsResult) {
            is HomeSectionsResult.Success -> {
                val newHomeSections = viewModel.resultMapper.toHomeItems(homeSectionsResult = homeSectionsResult)
                // Appending keeps earlier pages; page becomes the result's nextPage, so a null
                // nextPage stops later calls at the first line.
                viewModel.itemsState.value = viewModel.itemsState.value.copy(
                    page = homeSectionsResult.nextPage,
                    items = viewModel.itemsState.value.items + newHomeSections,
                )
            }
            is HomeSectionsResult.Error -> {
                viewModel.eventsChannel.emit(
                    HomeTabSideEffect.ShowSnackBarError(
                        message = viewModel.strings.getString(stringRes = R.string.error_no_internet),
                    ),
                )
            }
            HomeSectionsResult.Loading -> {
                viewModel.eventsChannel.emit(
                    HomeTabSideEffect.ShowSnackBarError(
                        message = viewModel.strings.getString(stringRes = R.string.error_generic),
                    ),
                )
            }
        }
    }
}
