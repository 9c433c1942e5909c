/*
 * Holds the whole state of the advanced filter screen: the filter lists and their selections, the
 * toggles, the loading flag, the chosen price range with its display text, and the counts.
 */
package advancedfilters

import app.filters2.AdvancedFilters

data class FilterState(
    val filters: List<Filters>,
    val categoryAdvancedFilters: MutableList<AdvancedFilters>,
    val genericAdvancedFilters: MutableList<AdvancedFilters>,
    val selectedGenericFilters: List<AdvancedFilters>,
    val selectedCategoryFilters: List<AdvancedFilters>,
    val selectedLocalQuickFilters: MutableList<AdvancedFilters>,
    val applyFilterCount: Int,
    val isLoading: Boolean,
    val salesIsSelected: Boolean,
    val showSaleFilter: Boolean,
    val freeShippingIsSelected: Boolean,
    val minPriceSelected: Int,
    val maxPriceSelected: Int,
    val maxPriceUIText: String,
    val currencySymbol: String,
    val selectedBrandsCount: Int
)
