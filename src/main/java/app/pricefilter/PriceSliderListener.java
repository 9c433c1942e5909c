package app.pricefilter;

import com.google.android.material.slider.RangeSlider;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.slider.SliderChangeListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

import kotlin.reflect.KProperty;

/**
 * Sends the slider's range, as whole numbers, to the view model on every change.
 */
public final class PriceSliderListener implements SliderChangeListener {
    public final PriceFiltersBottomSheetFragment fragment;

    public PriceSliderListener(PriceFiltersBottomSheetFragment priceFiltersBottomSheetFragment) {
        this.fragment = priceFiltersBottomSheetFragment;
    }

    @Override
    public final void onChange(Object obj) {
        RangeSlider rangeSlider = (RangeSlider) obj;
        PriceFiltersBottomSheetFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = PriceFiltersBottomSheetFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(rangeSlider, "slider");
        // Assumes at least two slider values; fewer throw IndexOutOfBoundsException. The cast
        // truncates toward zero, so 49.9 and 200.7 become 49 and 200.
        int floatValue = (int) ((Number) rangeSlider.getValues().get(0)).floatValue();
        int floatValue2 = (int) ((Number) rangeSlider.getValues().get(1)).floatValue();
        PriceFiltersViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.trackingHelper, CoroutineStart.DEFAULT, new PriceRangeChangingCoroutine(viewModel, floatValue, floatValue2, null));
    }
}
