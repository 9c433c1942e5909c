package app.ui.state

import com.dalterel.lystapp.R
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

/**
 * The !! throws if nothing is saved under that key.
 */
suspend fun onSortFilterClicked(viewModel: WishlistViewModel) {
    //read the last saved sort option
    val activeSorting = viewModel.sortPreferences.getStateFlow(
        viewModel.strings.getString(R.string.last_saved),
        "SORT_FILTER_TYPE",
        true
    ).value!!
    viewModel.events.emit(UiEvent.OpenSortFilter(activeSorting))
}
