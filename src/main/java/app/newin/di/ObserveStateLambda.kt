/*
 * Collects the screen state and pushes it into the fragment. A non-empty rail is submitted to the
 * brands adapter, and a selected brand rebinds the feed with a NewIn search target built from its
 * slug and type.
 */
package app.newin.di

import app.filters2.SearchTarget
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.bralafen.sales.new_in.view.NewInFragment
import kotlinx.coroutines.flow.FlowCollector

class ObserveStateLambda(private val fragment: NewInFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.stateFlow.collect(
            StateCollector(fragment)
        )
    }

    class StateCollector(private val fragment: NewInFragment) : FlowCollector<NewInState> {
        override suspend fun emit(value: NewInState) {
            // An empty rail is skipped, so the adapter keeps its last list.
            if(value.brandsRail.isNotEmpty()) {
                fragment.brandsAdapter.submitList(value.brandsRail)
            }

            if(value.currentBrand != null) {
                val brandData = value.currentBrand
                val searchTarget = SearchTarget.NewIn(brandData.slug, brandData.brandType, emptyList())
                fragment.binding.newInFeed.bindViewModel(fragment.feedViewModel, searchTarget)
            }
        }
    }
}
