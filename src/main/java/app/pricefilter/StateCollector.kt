/*
 * Writes each PriceFilterState onto the sheet's bound views: header title, clear-button
 * enablement, counter text and visibility, slider thumbs and positions, and range text.
 */
package app.pricefilter

import android.view.View
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val fragment: PriceFiltersBottomSheetFragment) : FlowCollector<PriceFilterState> {
    override suspend fun emit(value: PriceFilterState) = fragment.binding.run {
        priceFilterHeader.run {
            title.text = value.title
            clearButton.isEnabled = value.isClearButtonEnabled
            // The counter is hidden when its label is null, empty or only whitespace.
            headerCounter.visibility =
                if (value.counterLabel != null && !value.counterLabel.isBlank()) View.VISIBLE else View.GONE
            headerCounter.text = value.counterLabel
        }

        priceRangeSlider.apply {
            // The custom thumb drawables are applied again on every state emission.
            setCustomThumbDrawablesForValues(
                R.drawable.ic_handle_left,
                R.drawable.ic_handle_right,
            )
            // Integer slider positions from the state are converted to floats before both thumbs
            // are moved.
            setValues(
                value.minPriceSliderValue.toFloat(),
                value.maxPriceSliderValue.toFloat(),
            )
        }
        priceRangeText.text = value.priceRangeText
    }
}
