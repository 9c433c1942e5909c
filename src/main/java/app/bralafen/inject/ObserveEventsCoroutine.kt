/*
 * Collects the view model's events and applies each one to the fragment. It either flags the
 * previous back stack entry for refresh, reloads the feed view, or shows an error dialog whose
 * retry button is handled by a brand feed click listener.
 */
package app.bralafen.inject

import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.bralafen.searchbrand.SearchBrandFeedViewModel
import com.dalterel.core_feeds.view.FeedView.Companion.refreshFeed

suspend fun SearchBrandFeedViewModel.observeEvents(
    fragment: SearchBrandFeedFragment
) {
    val viewModel: SearchBrandFeedViewModel = this
    viewModel.events.collect {
        when (it) {
            SearchBrandEvent.RefreshRequired -> {
                // With no previous back stack entry, the safe calls skip the write. The key string
                // must match the key that screen reads.
                fragment.findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("::KEY_SHOULD_REFRESH::", true)
            }
            SearchBrandEvent.ReloadFeed -> {
                fragment.binding.searchBrandFeedView.refreshFeed()
            }
            is SearchBrandEvent.ShowLoadingErrorDialog -> {
                // The dialog's positive button shows the retry text and passes the click to a
                // brand feed click listener.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(it.title)
                    .setMessage(it.message)
                    .setPositiveButton(
                        it.retry, BrandFeedClickListener(fragment, 0)
                    )
                    .show()
            }
        }
    }
}
