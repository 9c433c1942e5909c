/*
 * Tracks the brand-follow view event on the first search click only, using a flag kept in uiState.
 */
package addbrand

import app.analytics.events.AnalyticsEvent
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel

internal fun AddBrandViewModel.onSearchClicked() {
  if (!uiState.value.searchClickEventTracked) {
    analyticsTracker.track(AnalyticsEvent.ViewedOnboardingBrandFollow)
    uiState.value = uiState.value.copy(searchClickEventTracked = true)
  }
}
