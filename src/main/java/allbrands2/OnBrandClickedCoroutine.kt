/*
 * Handles a tap on a brand row by logging a visit event chosen by the current screen type and then
 * emitting an OpenBrand action. The wrapper class lets the tap run as a coroutine body.
 */
package allbrands2

import app.analytics.events.AnalyticsEvent
import brandlist.BrandListItem
import brandlist.BrandScreenType
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel

suspend fun AllBrandsViewModel.onBrandClicked(brand: BrandListItem.BrandItem) {
    when (brandsLazy.value) {
        BrandScreenType.MY_BRANDS -> navigator.track(AnalyticsEvent.VisitedMyBrand)
        BrandScreenType.ALL_BRANDS -> navigator.track(AnalyticsEvent.VisitedBrand)
    }
    // saveSearch keeps its default of false here.
    mutableEventFlow.emit(AllBrandsAction.OpenBrand(brand.slug, brand.type))
}

/** A designer row's tap (fragments.ClickListener, kind 4 and up) as the coroutine it launches: [onBrandClicked]. */
class OnBrandClickedCoroutine(private val viewModel: AllBrandsViewModel, private val brand: BrandListItem.BrandItem) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onBrandClicked(brand)
}
