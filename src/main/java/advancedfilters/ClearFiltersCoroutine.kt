/*
 * Emits the clear-all action on the view model's events and then tracks a back click, both in
 * viewModelScope.
 */
package advancedfilters

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.launch

fun FilterViewModel.clearFilters() {
    viewModelScope.launch {
        events.emit(AdvancedFilterAction.ClearAllFilters)
        tracker.track(AnalyticsEvent.ClickedBack)
    }
}
