/*
 * Acts only when a drag on the range slider ends. It then launches the view model's range-change
 * coroutine on the model's dispatcher, in viewModelScope, with both thumb values.
 */
package app.pricefilter

import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.RangeSlider
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment
import kotlinx.coroutines.launch

class PriceSliderListener2(private val fragment: PriceFiltersBottomSheetFragment) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // toInt truncates the float thumb values, so 249.7 becomes 249.
        val min = slider.values[0].toInt()
        val max = slider.values[1].toInt()
        val model = fragment.viewModel
        model.viewModelScope.launch(model.dispatcher) { model.priceRangeChangedCoroutine(min, max) }
    }
}
