/*
 * Emits an OpenSortFilter event carrying the current sort option.
 */
package app.ui.state

import com.dalterel.lystapp.R
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel

suspend fun onSortFilterClicked(viewModel: WishlistViewModel) {
    //read the last saved sort option
    val activeSorting = viewModel.savedStateHandle.getStateFlow(
        "SORT_FILTER_TYPE",
        viewModel.strings.getString(R.string.last_saved)
    ).value
    // Without a stored SORT_FILTER_TYPE value, the last_saved string resource is sent.
    viewModel._events.emit(UiEvent.OpenSortFilter(activeSorting))
}
