/*
 * Handles a settings click by emitting the event that opens settings.
 */
package app.home.prefs

import com.dalterel.home.view.viewmodel.HomeViewModel

class OnSettingsClickedCollector(
    private val viewModel: HomeViewModel
) {
    public suspend fun invoke() {
        viewModel.eventFlow.emit(HomeEvent.OpenSettings)
    }
}
