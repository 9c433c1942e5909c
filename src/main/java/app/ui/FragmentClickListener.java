/*
 * Routes a View click to one of several screen actions, selected by the kind given at
 * construction; target is cast per case to the object that owns the action, so a mismatched pair
 * throws ClassCastException. Filter sheets launch coroutines in their view model's scope, passing
 * a view-model field as the context, while other cases act directly: an event to the checkout view
 * model, a static clear on the search bar, a back press on the host activity, a view-model call,
 * or a call to an optional size listener. Kinds from 7 upward, and any negative value, run the
 * default size-section branch.
 */
package app.ui;

import android.view.View;

import advancedfilters.FilterFragment;

import app.filters.categories.CancelClickedContinuation;

import kotlin.jvm.internal.Intrinsics;

import com.dalterel.design.search_bar.SearchBarSmallView;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import com.dalterel.product_details.productDetails.components.size.SizeSectionView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.pricefilter.ClearCoroutine;

import kotlin.reflect.KProperty;

import pritato.SelectCategoryCoroutine;

import app.callback.SizeSelectionListener;

import app.util.AppHelpers;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Values 0 to 6 have their own case; anything else falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime class must match what the case for kind casts it to.
     */
    public final Object target;

    public FragmentClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                // This local shadows the field, so the field is reached through this.target.
                CheckoutEvent target = (CheckoutEvent) this.target;
                CheckoutEvent.Companion companion = CheckoutEvent.Companion;
                // Throws if the target is null, before the event is sent.
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.getViewModel().onEvent(ScreenEvent.CloseClicked.INSTANCE);
                break;

            case 1:

                // No null check is made here; the target is passed straight to the static handler.
                SearchBarSmallView.onClearClicked((SearchBarSmallView) this.target);
                break;
            case 2:

                CategoryV1FiltersBottomSheetFragment owner1 = (CategoryV1FiltersBottomSheetFragment) this.target;
                KProperty[] bindingProperties = (KProperty[]) CategoryV1FiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                CategoryV1FiltersViewModel viewModel = (CategoryV1FiltersViewModel) owner1.getViewModel();
                viewModel.getClass();
                // The navigator field is passed as the coroutine context, and the cancel work
                // finishes after onClick returns.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.navigator, CoroutineStart.DEFAULT, new CancelClickedContinuation(viewModel, null));
                break;
            case 3:

                PriceFiltersBottomSheetFragment owner2 = (PriceFiltersBottomSheetFragment) this.target;
                KProperty[] bindingProperties1 = (KProperty[]) PriceFiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                PriceFiltersViewModel viewModel1 = (PriceFiltersViewModel) owner2.getViewModel();
                viewModel1.getClass();
                // trackingHelper serves as the coroutine context for the clear.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel1), viewModel1.trackingHelper, CoroutineStart.DEFAULT, new ClearCoroutine(viewModel1, null));
                break;
            case 4:

                PritaToV1BottomSheetFragment owner3 = (PritaToV1BottomSheetFragment) this.target;
                KProperty[] delegatedProperties = (KProperty[]) PritaToV1BottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                PritaToV1ViewModel viewModel2 = (PritaToV1ViewModel) owner3.getViewModel();
                viewModel2.getClass();
                // Category selection runs in a coroutine on the view model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new SelectCategoryCoroutine(viewModel2, null));
                break;
            case 5:

                FilterFragment owner4 = (FilterFragment) this.target;
                FilterFragment.FilterFragmentCompanion companion2 = FilterFragment.Companion;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this only works while it is shown.
                owner4.requireActivity().onBackPressed();
                break;
            case 6:

                ShippingAddressFragment owner5 = (ShippingAddressFragment) this.target;
                KProperty[] bindingProperties2 = (KProperty[]) ShippingAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                // Runs synchronously on the click thread; no coroutine is launched here.
                owner5.getViewModel().observeAddressUpdates();

                break;
            default:

                SizeSectionView owner6 = (SizeSectionView) this.target;
                int initialValue1 = SizeSectionView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                // The size listener is optional; with none set the click does nothing.
                SizeSelectionListener listener = owner6.sizeSelectionListener;
                if (listener != null) {
                    listener.onSizeClicked();
                }
                break;
        }
    }

}
