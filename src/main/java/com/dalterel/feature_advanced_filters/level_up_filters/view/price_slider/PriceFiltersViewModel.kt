/*
 * Holds the state for a price range slider and derives the clear button, counter label and range
 * text from the chosen bounds. The range 0..1000 is the slider's full span, and updatePriceRange
 * treats it as no price limit. Screen arguments are resolved lazily through ArgsProvider.
 * selectFirstItem picks the first usable price filter from the active filters. loadCurrencySymbol
 * fetches a currency symbol but leaves the state unchanged.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider

import app.advancedfilters.CurrencyResult
import app.advancedfilters.CurrencyUseCase
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filters2.isPrice
import app.filters2.AdvancedFilters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.filter.navigation.PriceFiltersNavigation.PriceFiltersArgs
import app.pricefilter.ArgsProvider
import app.pricefilter.FilterResult
import app.pricefilter.PriceFilterState
import app.util2.StringResolver

class PriceFiltersViewModel(
    val filtersUseCase: AnalyticsTracker,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    val currencyUseCase: CurrencyUseCase,
) : ViewModel() {

    /**
     * Starts at the full 0..1000 range with an empty currency symbol. updatePriceRange reads
     * currencySymbol from here, so the range text shows whatever symbol the state holds at that
     * moment.
     */
    val priceStateFlow: MutableStateFlow<PriceFilterState> =
        MutableStateFlow(
            value =
                PriceFilterState(
                    title = "",
                    isClearButtonEnabled = false,
                    counterLabel = null,
                    minPriceSliderValue = 0,
                    maxPriceSliderValue = 1000,
                    priceRangeText = "",
                    currencySymbol = "",
                )
        )

    val priceEventFlow = MutableSharedFlow<FilterResult>()
    val stateFlow = priceStateFlow
    val eventFlow = priceEventFlow

    var minPrice: Int = 0
    var maxPrice: Int = 0

    /**
     * ArgsProvider is first resolved when getPriceOptions is called, and the result is cached for
     * the life of the view model.
     */
    private val filterOptions by lazy(ArgsProvider(this))

    fun getPriceOptions(): PriceFiltersArgs = filterOptions
}

/**
 * Returns the symbol only on CurrencyResult.Success and an empty string for any other result. The
 * caller has to put the symbol into priceStateFlow.
 */
suspend fun PriceFiltersViewModel.loadCurrencySymbol(): String {
    val currentCurrencySymbol =
        when (val currency = currencyUseCase.invoke()) {
            is CurrencyResult.Success -> currency.currencySymbol
            else -> ""
        }

    return currentCurrencySymbol
}

/**
 * Skips filters that are both preFilter and active, keeps the price filters, and keeps
 * only the first filter for each value. Returns null when none are left.
 */
fun PriceFiltersViewModel.selectFirstItem(): AdvancedFilters? =
    getPriceOptions()
        .activeFilters
        .filter { !(it.preFilter && it.active) }
        .filter { it.type.isPrice() }
        .distinctBy { it.value }
        .firstOrNull()

/**
 * For example, with the symbol "$", (0, 1000) gives a disabled clear button, a null counter and
 * "$0 - $1000+". With (50, 1000) the button is enabled, the counter is "1" and the text is "$50 -
 * $1000+". The counter never goes above "1".
 */
fun PriceFiltersViewModel.updatePriceRange(minPrice: Int, maxPrice: Int) {

    // The full range 0..1000 counts as "no price filter"
    val clearAssoc =
        if (minPrice == 0) {
            if (maxPrice == 1000) 0 else 1
        } else {
            1
        }
    val isEnabled = clearAssoc > 0

    val currencySymbol = priceStateFlow.value.currencySymbol

    // The "+" is added only when the upper bound is exactly 1000, which means no upper limit.
    val maxPlusIfNeeded = if (maxPrice == 1000) "${maxPrice}+" else "$maxPrice"
    val priceText = "$currencySymbol$minPrice - $currencySymbol${maxPlusIfNeeded}"

    priceStateFlow.value =
        priceStateFlow.value.copy(
            isClearButtonEnabled = isEnabled,
            counterLabel = if (isEnabled) "$clearAssoc" else null,
            minPriceSliderValue = minPrice,
            maxPriceSliderValue = maxPrice,
            priceRangeText = priceText,
        )
}
