/*
 * Reports a tap on the my-brands tab, reusing the AllBrandsTabClicked event with label my_brands.
 */
package fennorex

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel

class OnMyBrandsTabClicked(private val viewModel: FennoRexViewModel) {

    operator fun invoke() {
        viewModel.analyticsTracker.track(
            event = AnalyticsEvent.AllBrandsTabClicked("my_brands")
        )
    }
}
