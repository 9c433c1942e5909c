/*
 * Routes a view click to one of three handlers chosen by kind; target and argument hold the
 * objects that handler needs. Kind 0 asks the discovery details view model to add a product to a
 * list. Kind 1 passes an unfilled checkout item to a review-order callback. Any other kind
 * forwards a brand tap to the ValroTo view model. Both view-model paths launch a coroutine in the
 * model's scope on its dispatcher, so the click returns at once.
 */
package app.discovery.details;

import android.view.View;

import app.checkout.items.CheckoutItem;
import app.checkout.items.ReviewOrderItemViewHolder;
import app.feed3.FeedItem;
import app.login.MenuAndFragmentListener;
import app.valroto.ValroToViewHolder;

import ds.DelegatingCallback;

import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel;
import com.dalterel.search.landing.view.ValroToFragment;
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel;

import discovery.DiscoveryDetailsEvent;
import discovery.OnUglAddToListClickedCoroutine;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.reflect.KProperty;

import search.landing.interaction.BrandClickedContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: 0 for the add-to-list event, 1 for an unfilled checkout
     * item, and any other value, for example 2, for a brand item.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Callers must pair kind with matching objects, because the casts in onClick throw
     * ClassCastException when target or argument does not fit the chosen branch.
     */
    public SwitchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DiscoveryDetailsFragment discoveryDetailsFragment = (DiscoveryDetailsFragment) this.target;
                DiscoveryDetailsEvent discoveryDetailsEvent = (DiscoveryDetailsEvent) this.argument;
                Intrinsics.checkNotNullParameter(discoveryDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(discoveryDetailsEvent, "$event");
                KProperty<Object>[] kPropertyArr = DiscoveryDetailsFragment.delegatedProperties;
                DiscoveryDetailsViewModel detailsViewModel = discoveryDetailsFragment.getViewModel();
                // The event must be a ShowUglToast. Its productId and image are checked for null
                // below and then passed to the coroutine.
                DiscoveryDetailsEvent.ShowUglToast showUglToast = (DiscoveryDetailsEvent.ShowUglToast) discoveryDetailsEvent;
                String productId = showUglToast.productId;
                String image = showUglToast.image;
                Objects.requireNonNull(detailsViewModel);
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(image, "image");
                // The add-to-list work runs in the view model's scope, so it is cancelled with the
                // model, and on the model's dispatcher rather than the click thread.
                BuildersKt.launch(ViewModelKt.getViewModelScope(detailsViewModel), detailsViewModel.dispatcher, CoroutineStart.DEFAULT, new OnUglAddToListClickedCoroutine(detailsViewModel, productId, image, null));
                return;
            case 1:
                ReviewOrderItemViewHolder.UnfilledViewHolder unfilledViewHolder = (ReviewOrderItemViewHolder.UnfilledViewHolder) this.target;
                CheckoutItem.TypedCheckoutItem.UnfilledItem unfilledItem = (CheckoutItem.TypedCheckoutItem.UnfilledItem) this.argument;
                int defaultIndex = ReviewOrderItemViewHolder.UnfilledViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unfilledViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(unfilledItem, "$item");
                DelegatingCallback delegatingCallback = unfilledViewHolder.listener;
                // A holder with no listener ignores the tap.
                if (delegatingCallback == null) {
                    return;
                }
                delegatingCallback.onReviewOrderAction(unfilledItem);
                return;
            default:
                // Any kind other than 0 or 1 lands here, so target must be a brand view holder and
                // argument its brand item.
                ValroToViewHolder.BrandViewHolder brandViewHolder = (ValroToViewHolder.BrandViewHolder) this.target;
                FeedItem.BrandsItem.BrandItem brandItem = (FeedItem.BrandsItem.BrandItem) this.argument;
                int brandViewType = ValroToViewHolder.BrandViewHolder.viewType;
                Intrinsics.checkNotNullParameter(brandViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brandItem, "$item");
                MenuAndFragmentListener menuAndFragmentListener = brandViewHolder.callback;
                if (menuAndFragmentListener == null) {
                    return;
                }
                // The callback's target must be a ValroToFragment. The brand click is then
                // handled by its view model on that model's dispatcher.
                ValroToFragment valroToFragment = (ValroToFragment) menuAndFragmentListener.target;
                KProperty<Object>[] kPropertyArr2 = ValroToFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(valroToFragment, "this$0");
                ValroToViewModel viewModel = valroToFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new BrandClickedContinuation(viewModel, brandItem, null));
                return;
        }
    }
}
