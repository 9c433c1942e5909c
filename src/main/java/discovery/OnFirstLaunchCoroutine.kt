/*
 * Starts the view model's refresh on first launch and does nothing else.
 */
package discovery

import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel

fun onFirstLaunchCoroutine(viewModel: DiscoveryDetailsViewModel) {
    viewModel.refresh()
}
