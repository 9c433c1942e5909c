/*
 * Handles the sort result by storing the chosen sort value in saved state, then launching
 * SortingSelectedCoroutine to go back and reload from page 1.
 */
package app.feed4

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dalterel.core_feeds.view.FeedView
import kotlinx.coroutines.launch

class SortResultListener(private val feedView: FeedView) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (key == "SORT_REQUEST_KEY") {
            val sortKey = bundle.getString("SORT_BUNDLE_KEY")
            val viewModel = feedView.viewModel
            // If the entry is missing, toString yields the text "null", and that text is stored as
            // the sort type.
            val sortValue = sortKey.toString()
            viewModel.savedState["SORT_FILTER_TYPE"] = sortValue
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.SortingSelectedCoroutine()
            }
        }
    }
}
