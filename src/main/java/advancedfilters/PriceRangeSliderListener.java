/*
 * Forwards both thumb values of the price slider to the owner fragment's view model on every
 * change, including programmatic ones, since fromUser and value are not checked.
 */
package advancedfilters;

import com.google.android.material.slider.RangeSlider;
import com.dalterel.feature_advanced_filters.view.FilterViewModel;

/**
 * Sends the range selected on the price slider to the view model.
 */
public final class PriceRangeSliderListener implements RangeSlider.OnChangeListener {
    public final FilterFragment owner;

    public PriceRangeSliderListener(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        FilterFragment fragment = this.owner;
        // Values are truncated toward zero: thumbs at 49.9 and 120.5 send 49 and 120. get(1) needs
        // a slider with at least two values.
        int lower = (int) ((Number) slider.getValues().get(0)).floatValue();
        int upper = (int) ((Number) slider.getValues().get(1)).floatValue();
        FilterViewModel model = fragment.getViewModel();
        model.onPriceRangeChanging(lower, upper);
    }
}
