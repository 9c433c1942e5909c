/*
 * Handles a brand rail tap in SalesViewModel: the placeholder tile emits an add-product event,
 * while a real brand is tracked, applied against the current rail, then reported with its
 * position.
 */
package sales.feed

import app.analytics.events.AnalyticsEvent
import app.brand.BrandEntity
import com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel

internal suspend fun SalesViewModel.selectBrand(brand: BrandEntity, position: Int) {
    when (brand) {
        BrandEntity.BrandPlaceholder -> mutableUiEvents.emit(SalesEvent.AddProductClick)
        is BrandEntity.Brand -> {
            analytics.track(AnalyticsEvent.ClickedSalesBrandRail(brand.slug))

            applyFilterSelection(brand, mutableUiState.value.brandsRail)

            mutableUiEvents.emit(SalesEvent.BrandSelected(position))
        }
    }
}
