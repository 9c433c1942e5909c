/*
 * Routes a View click to one of several screen actions, chosen by the kind passed at construction,
 * with target being the object that owns that action. Each case casts target to the class it
 * expects, so kind and target must be paired correctly or a ClassCastException follows. Most
 * branches take the owner's view model and either send it an event or launch a coroutine in its
 * view-model scope, so onClick returns before that work finishes. The brand case instead rebuilds
 * the filter state synchronously.
 */
package app.ui;

import android.view.View;

import account.AccountEvent;
import account.state.MainAccountFragment;

import app.filters.ui.BrandFilterState;
import app.filters.ui.FilterOption;

import app.callbacks.NotificationAdapter;

import kotlin.jvm.internal.Intrinsics;

import clicks.ClickTarget;

import collections.CollectionUtils;

import torlavia.ColorV1FiltersCancelCoroutine;

import com.dalterel.account.orderDetails.view.viewmodel.OrderDetailsViewModel;
import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.core_feeds.view.FeedViewModel;
import com.dalterel.design.notifications.NotificationCard;
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1.ColorV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.analytics.events.AnalyticsEvent;

import app.feed4.CloseDisclaimerBannerCoroutine;

import feed.ui.ProductFeedAdapter;

import java.util.ArrayList;

import orderdetails.LoadOrderDetailsCoroutine;

import app.orderdetails.view.OrderDetailsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KProperty;

import pritato.BackClickedCoroutine;

import app.util.AppHelpers;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 have their own case; every other value, negatives included, runs the default
     * branch.
     */
    public final int kind;
    /**
     * Its runtime class must match the cast made by the case that kind selects.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                CheckoutEvent owner = (CheckoutEvent) target;
                CheckoutEvent.Companion companion = CheckoutEvent.Companion;
                // Throws if owner is null, before any view-model call is made.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().onEvent(ScreenEvent.ContinueClicked.INSTANCE);
                break;
            case 1:
                MainAccountFragment owner1 = (MainAccountFragment) target;
                MainAccountFragment.Companion companion1 = MainAccountFragment.Companion;
                owner1.getViewModel().onEvent(AccountEvent.Action.INSTANCE);
                break;
            case 2:
                OrderDetailsFragment owner2 = (OrderDetailsFragment) target;
                int defaultIndex = OrderDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The view model is the argument to the launched coroutine, which receives no
                // other input from the click.
                OrderDetailsViewModel model = (OrderDetailsViewModel) owner2.getViewModel();
                model.getClass();
                // Loading runs asynchronously in the view model's scope with an empty context, so
                // order details arrive after onClick has returned.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOrderDetailsCoroutine(model, null));
                break;
            case 3:
                ProductFeedAdapter.FeedViewHolder.DisclaimerViewHolder owner3 = (ProductFeedAdapter.FeedViewHolder.DisclaimerViewHolder) target;
                int viewType = ProductFeedAdapter.FeedViewHolder.DisclaimerViewHolder.viewType;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // The disclaimer listener is optional; with none set the click does nothing.
                ClickTarget listener = owner3.disclaimerListener;
                if (listener != null) {
                    // The listener's target is cast to FeedView, whose view model runs the
                    // close-banner coroutine.
                    FeedView feedView = (FeedView) listener.target;
                    int defaultFlags = FeedView.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(feedView, "this$0");
                    FeedViewModel viewModel = feedView.viewModel;
                    // viewModel is filled in later; a click before then throws an
                    // uninitialised-property exception naming viewModel rather than a plain
                    // NullPointerException.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // Unlike case 2, the view model's dispatcher field is passed as the coroutine
                    // context.
                    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new CloseDisclaimerBannerCoroutine(viewModel, null));
                }
                break;
            case 4:
                NotificationCard owner4 = (NotificationCard) target;
                int initialValue = NotificationCard.initialValue;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                NotificationCard.ItemClickListener clickListener = owner4.itemClickListener;
                // Without a click listener the notification click is ignored.
                if (clickListener != null) {
                    ((NotificationAdapter) clickListener).openNotification();
                }
                break;
            case 5:
                BrandFiltersBottomSheetFragment owner5 = (BrandFiltersBottomSheetFragment) target;
                KProperty[] delegatedProperties = (KProperty[]) BrandFiltersBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                BrandFiltersViewModel model1 = (BrandFiltersViewModel) owner5.getViewModel();
                AnalyticsEvent event = new AnalyticsEvent.ClearedQuickFilter("designer_slug");

                // The clear is tracked before the state is rewritten.
                model1.repository.track(event);

                // Unselect every brand option, keeping the other options as they are.
                Iterable brands = ((BrandFilterState) model1.stateFlow.getValue()).brands;
                // collectionSizeOrDefault only sets the initial capacity, with 10 as its fallback;
                // it has no effect on the contents.
                ArrayList<FilterOption> options = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(brands, 10));

                for (Object element : brands) {
                    FilterOption option = (FilterOption) element;
                    if (option instanceof FilterOption.Brand) {
                        // Only Brand entries are replaced; the rest go in unchanged, so order and
                        // length are kept, e.g. [Brand(selected), Other] becomes
                        // [Brand(unselected), Other].
                        option = FilterOption.Brand.copy((FilterOption.Brand) option, false);
                    }
                    options.add(option);
                }

                // The state is read again for its title, so updateBrands receives the current
                // title together with the rebuilt list.
                model1.updateBrands(((BrandFilterState) model1.stateFlow.getValue()).title, options);
                break;
            case 6:
                ColorV1FiltersBottomSheetFragment owner6 = (ColorV1FiltersBottomSheetFragment) target;
                KProperty[] bindingProperties = (KProperty[]) ColorV1FiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                ColorV1FiltersViewModel model2 = (ColorV1FiltersViewModel) owner6.getViewModel();
                model2.getClass();
                // Cancel is handled in a coroutine on the view model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(model2), model2.dispatcher, CoroutineStart.DEFAULT, new ColorV1FiltersCancelCoroutine(model2, null));
                break;
            case 7:
                PritaToV1BottomSheetFragment owner7 = (PritaToV1BottomSheetFragment) target;
                KProperty[] delegatedProperties2 = (KProperty[]) PritaToV1BottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(owner7, "this$0");
                PritaToV1ViewModel sizeViewModel = (PritaToV1ViewModel) owner7.getViewModel();
                sizeViewModel.getClass();
                // Back is handled in a coroutine on the view model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(sizeViewModel), sizeViewModel.dispatcher, CoroutineStart.DEFAULT, new BackClickedCoroutine(sizeViewModel, null));
                break;
            default:
                // Every kind not matched above arrives here, and the activity and clicked view go
                // to PaymentOptionsActivity.r.
                PaymentOptionsActivity owner9 = (PaymentOptionsActivity) target;
                PaymentOptionsActivity.r(owner9, view);
        }
    }

}
