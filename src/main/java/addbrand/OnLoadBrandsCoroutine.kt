/*
 * Records a brands-loaded analytics event, then loads brands through the view model.
 */
package addbrand

import app.analytics.events.AnalyticsEvent
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel

internal object OnLoadBrandsCoroutine {
    suspend fun AddBrandViewModel.onLoadBrands() {
        analyticsTracker.track(AnalyticsEvent.OnboardingBrandsLoaded)
        loadBrands()
    }
}
