/*
 * Reports a tap on the all-brands tab to the view model's analytics tracker with label all_brands.
 */
package fennorex

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel

class OnAllBrandsTabClicked(private val viewModel: FennoRexViewModel) {

    operator fun invoke() {
        viewModel.analyticsTracker.track(
            event = AnalyticsEvent.AllBrandsTabClicked("all_brands")
        )
    }
}
