package app.pricefilter

import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.selectFirstItem
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.updatePriceRange
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.loadCurrencySymbol
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.update

private const val MAX_PRICE = 1000

/*Sets the title and currency symbol, then restores the price range from the selected item ("min,max", with max capped at 1000). Without a selected item the range is 0..1000.*/

suspend fun PriceFiltersViewModel.launchPriceFiltersCoroutine() {
    priceStateFlow.update { state ->
        state.copy(
            title = strings.getString(R.string.price_filters_title),
            currencySymbol = loadCurrencySymbol(),
        )
    }

    val firstItem = selectFirstItem()
    // A value without a comma yields the same number for both ends, e.g. "300" gives 300..300.
    val (minPrice, maxPrice) = firstItem?.value?.trim()?.split(",")?.run {
        val min = first().trim().toInt()
        // Max is parsed as Long so an oversized value like "50,99999999999" caps to 1000 instead
        // of overflowing Int. Non-numeric parts throw.
        val max = last().trim().toLong()
        min to (if (max <= MAX_PRICE) max.toInt() else MAX_PRICE)
    }
        ?: (0 to MAX_PRICE)

    this@launchPriceFiltersCoroutine.minPrice = minPrice
    this@launchPriceFiltersCoroutine.maxPrice = maxPrice
    updatePriceRange(minPrice = minPrice, maxPrice = maxPrice)
}
