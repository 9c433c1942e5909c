/*
 * Routes a tapped search entry to the view model. An address is resolved by its id. A container
 * narrows the search by setting a ContainerId input. Both manual entry and back close the screen
 * with an EnterManually result.
 */
package addresssearch

import com.dalterel.native_checkout.address.search.view.SearchAddressResult
import com.dalterel.native_checkout.address.search.view.SearchAddressViewModel

class ItemClickedAction(
    val selection: SearchSelection,
    val viewModel: SearchAddressViewModel,
)
{
    /**
     * Suspending, because emitting an effect to eventFlow must run inside a coroutine.
     */
    suspend operator fun invoke()
    {
        when (this.selection)
        {
            is SearchSelection.Address ->
                viewModel.selectAddress(this.selection.id)
            SearchSelection.EnterManually ->
                viewModel.eventFlow.emit(
                    SearchAddressViewModel.SearchEffect.Close(
                        SearchAddressResult.EnterManually
                    )
                )
            SearchSelection.BackSelection ->
                viewModel.eventFlow.emit(
                    SearchAddressViewModel.SearchEffect.Close(
                        SearchAddressResult.EnterManually
                    )
                )
            is SearchSelection.Container ->
                viewModel.searchInputFlow.value = SearchAddressViewModel.SearchInput.ContainerId(this.selection.id)
        }
    }
}
