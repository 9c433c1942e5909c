/*
 * Routes a view click to one of nine actions chosen by the integer kind, casting the stored target
 * to the fragment, view or holder type that action needs. Five branches fetch a view model and
 * launch a coroutine on its view model scope with the model's own dispatcher, so the click returns
 * before that work runs. The other branches call straight into the target or its view model. Kinds
 * 0 to 7 are matched explicitly and anything else falls to the default, so a target of the wrong
 * type for its kind throws ClassCastException only when clicked.
 */
package app.ui.listeners2;

import android.view.View;

import app.consent.customisation.CookiesConsentCustomisationFragment;
import app.consent.customisation.OnCloseClickedCoroutine;
import app.filters.categories.ApplyFiltersClickedContinuation;
import app.pricefilter.CancelCoroutine;
import app.ui.AppFragment;
import app.ui.UiEvent;
import app.util.AppHelpers;
import app.dialog.ViewUtils;
import app.valroto.ValroToViewHolder;
import app.internal.MultiListener;
import advancedfilters.FilterFragment;
import advancedfilters.ClearFiltersCoroutine;
import search.landing.interaction.OnBrandDiscoverClicked;

import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentCustomisationViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel;
import com.dalterel.feature_advanced_filters.view.FilterViewModel;
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment;
import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodFragment;
import com.dalterel.search.landing.view.ValroToFragment;
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click listener whose action is picked by kind.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; 8 and any value outside 0 to 7 reach the default branch.
     */
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InAppMessageFullView.c((InAppMessageFullView) target, view);
                return;
            case 1: {
                AppFragment fragment = (AppFragment) target;
                // Sends the shared UiEvent.Click.INSTANCE object rather than building a new event
                // per click.
                fragment.getViewModel().onEvent(UiEvent.Click.INSTANCE);
                return;
            }
            case 2: {
                CookiesConsentCustomisationFragment fragment = (CookiesConsentCustomisationFragment) target;
                CookiesConsentCustomisationViewModel model = fragment.getViewModel();
                // The job returned by launch is discarded, so nothing here waits on or cancels the
                // close work.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new OnCloseClickedCoroutine(model, null));
                return;
            }
            case 3: {
                CategoryV1FiltersBottomSheetFragment fragment = (CategoryV1FiltersBottomSheetFragment) target;
                CategoryV1FiltersViewModel model = fragment.getViewModel();
                // Same launch pattern as kind 2, with ApplyFiltersClickedContinuation as the work.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new ApplyFiltersClickedContinuation(model, null));
                return;
            }
            case 4: {
                PriceFiltersBottomSheetFragment fragment = (PriceFiltersBottomSheetFragment) target;
                PriceFiltersViewModel model = fragment.getViewModel();
                // Same launch pattern, with CancelCoroutine started on the price view model's
                // dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new CancelCoroutine(model, null));
                return;
            }
            case 5: {
                FilterFragment fragment = (FilterFragment) target;
                FilterViewModel model = fragment.getViewModel();
                // Same launch pattern, with ClearFiltersCoroutine started on the filter view
                // model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new ClearFiltersCoroutine(model, null));
                return;
            }
            case 6: {
                ShippingAddressFragment fragment = (ShippingAddressFragment) target;
                // Hides the keyboard with the clicked view first, then calls onSubmitClicked
                // synchronously.
                ViewUtils.hideKeyboard(view);
                fragment.getViewModel().onSubmitClicked();
                return;
            }
            case 7: {
                DeliveryMethodFragment fragment = (DeliveryMethodFragment) target;
                // Calls onConfirmClicked synchronously, without the keyboard step used by kind 6.
                fragment.getViewModel().onConfirmClicked();
                return;
            }
            default: {
                // The default expects a DiscoverBrandsViewHolder whose listener target is a
                // ValroToFragment.
                ValroToViewHolder.DiscoverBrandsViewHolder holder = (ValroToViewHolder.DiscoverBrandsViewHolder) target;
                MultiListener listener = holder.listener;
                // A null listener makes the click do nothing.
                if (listener != null) {
                    ValroToFragment fragment = (ValroToFragment) listener.target;
                    ValroToViewModel model = fragment.getViewModel();
                    // Launches OnBrandDiscoverClicked on the fragment's view model scope and
                    // dispatcher. The holder's own fields are not passed along.
                    BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new OnBrandDiscoverClicked(model, null));
                }
                return;
            }
        }
    }
}
