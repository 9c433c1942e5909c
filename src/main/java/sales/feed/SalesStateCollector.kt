/*
 * Renders each SalesState in SalesFragment: a non-empty rail is submitted to the brands adapter,
 * and a current brand rebinds the feed to a Sales search target with no filters.
 */
package sales.feed

import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment
import app.filters2.SearchTarget

internal suspend fun SalesFragment.collectState() {
    salesViewModel.uiState.collect { state ->
        if (state.brandsRail.isNotEmpty()) { brandsAdapter.submitList(state.brandsRail) }

        state.currentBrand?.let { brand ->
            val searchTarget = SearchTarget.Sales(
                slug = brand.slug,
                type = brand.brandType,
                filters = emptyList()
            )

            binding.feedView.bindViewModel(feedViewModel, searchTarget)
        }
    }
}
