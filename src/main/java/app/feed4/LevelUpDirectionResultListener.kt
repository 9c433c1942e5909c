/*
 * Handles a (String, Bundle) result callback for the level-up direction request. If the bundle
 * carries filters, they become the active filters without a product reload. If it also carries a
 * SortKey, the view model is asked to navigate to a filter.
 */
package app.feed4

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.brands.sort.SortKey
import app.filters2.AdvancedFilters
import com.dalterel.core_feeds.view.FeedView
import kotlinx.coroutines.launch

class LevelUpDirectionResultListener(private val feedView: FeedView) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // Any other key is ignored, so this listener does nothing for unrelated requests.
        if (key == "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY") {
            val arrayList = bundle.getParcelableArrayList<AdvancedFilters>("LevelUpFilterConstants:BUNDLE_FILTERS_KEY")
            // A missing filters list leaves the active filters untouched, and the sort-key branch
            // below still runs.
            if (arrayList != null) {
                val viewModel = feedView.viewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.UpdateFiltersForSizeCoroutine(arrayList)
                }
            }
            // Reads as false when the entry is absent, and is passed along with the sort key.
            val argsEnabled = bundle.getBoolean("LevelUpFilterConstants:ARGS_KEY")
            val serializable = bundle.getSerializable("LEVEL_UP_FILTERS_ARGS_KEY")
            // Runs only when the entry is a SortKey, so null or any other type skips navigation.
            if (serializable is SortKey) {
                val viewModel = feedView.viewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.onNavigateToFilter(serializable, argsEnabled)
                }
            }
        }
    }
}
