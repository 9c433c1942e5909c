package torlavia

import app.filters2.AdvancedFilters
import app.home.items.ListItem
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel

/**
 * A tapped colour row flips its check; the title stays and the counter follows the checked rows.
 */
internal fun TorlaViaViewModel.onListItemClicked(item: ListItem<AdvancedFilters>) {
    updateState(
        title = stateFlow.value.title,
        items = stateFlow.value.colors.map { if (it == item) it.copy(isChecked = !it.isChecked) else it }
    )
}
