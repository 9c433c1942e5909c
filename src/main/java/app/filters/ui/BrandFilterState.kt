package app.filters.ui

/**
 * @property counterLabel The label shown in the header counter.
 *
 * The counter is hidden when this is `null` or blank.
 */
data class BrandFilterState(val brands: List<FilterOption>, val title: String, val isClearButtonEnabled: Boolean, val counterLabel: String?)
