/*
 * Passes an in-progress slider range straight to updatePriceRange, without analytics and without
 * storing minPrice or maxPrice.
 */
package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.updatePriceRange
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel

suspend fun PriceFiltersViewModel.priceRangeChangingCoroutine(
    minPrice: Int,
    maxPrice: Int,
) {
    updatePriceRange(minPrice, maxPrice)
}
