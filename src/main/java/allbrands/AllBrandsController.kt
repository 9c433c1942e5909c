/*
 * Implements the brands controller contract for the fragment: requestBrands only tracks a screen
 * event, and setupRecycler only hands the fragment's list to ViewUtils.vibrate, ignoring the item.
 */
package allbrands

import app.analytics.events.AnalyticsEvent
import sectionlist.IndexLetter as BrandListItem
import brands.BrandsControllerBase
import app.dialog.ViewUtils

class AllBrandsController(
    val fragment: AllBrandsFragment
) : BrandsControllerBase {

    override fun requestBrands() {

        fragment.viewModel.navigator.track(AnalyticsEvent.ScreenEvent)
    }

    override fun setupRecycler(item: BrandListItem) {

        val recycler = fragment.binding.list
        ViewUtils.vibrate(recycler, fragment.requireContext())
    }
}
