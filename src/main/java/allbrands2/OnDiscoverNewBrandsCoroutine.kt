/*
 * Forwards the discover-new-brands tap as a one-shot DiscoverNewBrands action on the event flow.
 */
package allbrands2

import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel

suspend fun AllBrandsViewModel.onDiscoverNewBrandsClicked() {
    mutableEventFlow.emit(AllBrandsAction.DiscoverNewBrands)
}
