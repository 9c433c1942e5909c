/*
 * Receives the level-up filter result and, when the bundle carries a filters list, replaces the
 * active filters through UpdateFiltersCoroutine, which also navigates back and reloads products.
 */
package app.feed4

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.filters2.AdvancedFilters
import com.dalterel.core_feeds.view.FeedView
import kotlinx.coroutines.launch

class LevelUpFilterResultListener(private val feedView: FeedView) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (key == "LevelUpFilterConstants:REQUEST_KEY") {
            val arrayList = bundle.getParcelableArrayList<AdvancedFilters>("LevelUpFilterConstants:BUNDLE_FILTERS_KEY")
            // With no list in the bundle, nothing changes.
            if (arrayList != null) {
                val viewModel = feedView.viewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.UpdateFiltersCoroutine(arrayList)
                }
            }
        }
    }
}
