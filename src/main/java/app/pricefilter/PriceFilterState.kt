/*
 * Snapshot rendered by StateCollector: header text, counter, slider positions and range text.
 */
package app.pricefilter

data class PriceFilterState(
    val title: String,
    val isClearButtonEnabled: Boolean,
    val counterLabel: String?,
    val minPriceSliderValue: Int,
    val maxPriceSliderValue: Int,
    val priceRangeText: String,
    val currencySymbol: String,
)
