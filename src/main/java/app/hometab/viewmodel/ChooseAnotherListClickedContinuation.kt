/*
 * Asks the view to show the save sheet for a product by emitting a side effect.
 */
package app.hometab.viewmodel

import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel

internal suspend fun HomeTabViewModel.chooseAnotherListClicked(productId: String, image: String){
    eventsChannel.emit(
        HomeTabSideEffect.ShowSaveUglSheet(productId, image)
    )
}
