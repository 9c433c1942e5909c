/*
 * On first launch, hands off directly to the view model's first-page load.
 */
package app.norsatro.viewmodel

import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel

suspend fun onFirstLaunchCoroutine(
    viewModel: NorsaTroViewModel
) {
    viewModel.loadFirstPage()
}
