/*
 * Runs when the view is created: it tracks the screen-viewed event first, then emits
 * OpenAllBrandsEvent on the view model's event channel when its open-all-brands flag is true.
 */
package fennorex

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel

class OnViewCreated(private val viewModel: FennoRexViewModel) {

    suspend operator fun invoke() {
        viewModel.analyticsTracker.track(
            event = AnalyticsEvent.FennoRexScreenViewed
        )

        if (viewModel.openAllBrandsFlagProvider.value) {
            viewModel.eventChannel.emit(FennoRexEvent.OpenAllBrandsEvent)
        }
    }
}
