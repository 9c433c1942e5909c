/*
 * On cancel, records the click for the size quick filter and emits a dismiss event, closing the
 * sheet without applying anything.
 */
package app.filters

import app.analytics.events.AnalyticsEvent
import app.pritato.SizeFilterEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel

internal suspend fun onCancelClicked(
    model: PritaToV2ViewModel,
) {
    model.tracker.track(AnalyticsEvent.ClickedQuickFilterCancel(value = "instock_size"))
    model.events.emit(SizeFilterEvent.Dismiss)
}
