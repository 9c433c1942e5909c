/*
 * On refresh, reloads from the first page through the view model.
 */
package app.norsatro.viewmodel

import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel

suspend fun onRefreshCoroutine(
    viewModel: NorsaTroViewModel
) {
    viewModel.loadFirstPage()
}
