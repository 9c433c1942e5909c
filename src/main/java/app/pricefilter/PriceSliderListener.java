/*
 * Turns a price range slider change into a price range update on the filter view model. Each
 * change reads both slider values, truncates them to whole numbers and launches
 * priceRangeChangingCoroutine with the pair on the view model's dispatcher.
 */
package app.pricefilter;

import com.google.android.material.slider.RangeSlider;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

public final class PriceSliderListener implements RangeSlider.OnChangeListener {
    public final PriceFiltersBottomSheetFragment fragment;

    public PriceSliderListener(PriceFiltersBottomSheetFragment priceFiltersBottomSheetFragment) {
        this.fragment = priceFiltersBottomSheetFragment;
    }

    @Override
    public void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        PriceFiltersBottomSheetFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(rangeSlider, "slider");
        // Takes the first and second slider values; the int cast truncates toward zero, so 19.99
        // becomes 19 and 250.5 becomes 250.
        int floatValue = (int) ((Number) rangeSlider.getValues().get(0)).floatValue();
        int floatValue2 = (int) ((Number) rangeSlider.getValues().get(1)).floatValue();
        PriceFiltersViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.getDispatcher(), CoroutineStart.DEFAULT,
            (scope, continuation) -> PriceRangeChangingCoroutineKt.priceRangeChangingCoroutine(viewModel, floatValue, floatValue2, continuation));
    }
}
