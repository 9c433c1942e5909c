/*
 * Reports the price range only when a drag ends, reading the first two slider values and
 * truncating each, so 49.9 becomes 49.
 */
package advancedfilters

import com.google.android.material.slider.RangeSlider

class RangeSliderListener(private val fragment: FilterFragment) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        // no-op
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        fragment.viewModel.onPriceRangeChanged(
            rangeMin = slider.values[0].toInt(),
            rangeMax = slider.values[1].toInt()
        )
    }

}
