/*
 * Triggers the view model's refresh whenever a refresh is requested.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

fun onRefreshCoroutine(viewModel: DiscoveryDetailsViewModel) {
    viewModel.refresh()
}
