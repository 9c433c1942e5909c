/*
 * Second shared click listener, where the int kind selects the screen type of the target and the
 * action a click starts. Most kinds fetch the screen's ViewModel and launch a coroutine in the
 * ViewModel's scope, so the click returns before that work ends. Kind 0 sends an event and kind 5
 * submits a form directly. Kinds 1 and 2 follow listener chains held by view holders and cards.
 * Kind 8 and every unlisted kind hand the click to static methods of the payment-sheet classes.
 */
package account.state;

import android.view.View;

import app.feed4.CloseInfoBannerCoroutine;
import app.login.MenuAndFragmentListener;
import app.transport.db.TabSetupCallback;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.sync.ClickHandler;
import app.notifications.GroupedNotificationsFragment;
import app.checkout.outcome.OnContinueClickedContinuation;
import app.onboarding.marketingemails.MarketingEmailsFragment;
import app.onboarding.marketingemails.OnNextClickedSuspendLambda;
import torlavia.ColorV1FiltersClearCoroutine;
import pritato.ClearClickedCoroutine;
import grouped.notifications.GroupedNotificationItemClick;
import notifications.overlay.UiNotificationOverlayItem;
import viewholders.NotificationViewHolder;
import onboarding.ZaltaZoScreenType;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;

import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.core_feeds.view.FeedViewModel;
import com.dalterel.design.notifications.GroupedNotificationCard;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1.ColorV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel;
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment;
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel;
import com.dalterel.onboarding.marketing_emails.view.MarketingEmailsViewModel;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

import feed.ui.ProductFeedAdapter;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Values 0 to 8 have their own branch; any other value, including negatives, is treated as a
     * PaymentMethodsAdapter target.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainAccountFragment accountFragment = (MainAccountFragment) target;
                MainAccountFragment.Companion companion = MainAccountFragment.Companion;
                // Sends the primary-click event to the account ViewModel; unlike the other
                // branches, there is no null check on the target first.
                accountFragment.getViewModel().onEvent(AccountEvent.PrimaryClick.INSTANCE);
                break;
            case 1:
                ProductFeedAdapter.FeedViewHolder.InfoBannerViewHolder bannerHolder = (ProductFeedAdapter.FeedViewHolder.InfoBannerViewHolder) target;
                int bannerViewType = ProductFeedAdapter.FeedViewHolder.InfoBannerViewHolder.viewType;
                Intrinsics.checkNotNullParameter(bannerHolder, "this$0");
                TabSetupCallback tabSetupCallback = bannerHolder.infoBannerListener;
                // With no banner listener set, the click does nothing.
                if (tabSetupCallback != null) {
                    // The callback's fragment field has to hold a FeedView or the cast throws.
                    FeedView feedView = (FeedView) tabSetupCallback.fragment;
                    int feedFlags = FeedView.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(feedView, "this$0");
                    FeedViewModel feedViewModel = feedView.viewModel;
                    // The viewModel field is set late; if it is still null, the Kotlin helper
                    // throws, so the throw null after it is never reached.
                    if (feedViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Closes the info banner through a coroutine in the feed ViewModel's scope.
                    BuildersKt.launch(AppHelpers.getViewModelScope(feedViewModel), feedViewModel.dispatcher, CoroutineStart.DEFAULT, new CloseInfoBannerCoroutine(feedViewModel, null));
                    break;
                }
                break;
            case 2:
                GroupedNotificationCard notificationCard = (GroupedNotificationCard) target;
                int cardInitialValue = GroupedNotificationCard.initialValue;
                Intrinsics.checkNotNullParameter(notificationCard, "this$0");
                // The item listener has to be a ClickHandler whose owner is the view holder, whose
                // argument is the notification and whose index is the item's zero-based index.
                GroupedNotificationCard.ItemClickListener itemClickListener = notificationCard.itemClickListener;
                if (itemClickListener != null) {
                    ClickHandler clickHandler = (ClickHandler) itemClickListener;
                    NotificationViewHolder notificationHolder = (NotificationViewHolder) clickHandler.owner;
                    UiNotificationOverlayItem notificationItem = (UiNotificationOverlayItem) clickHandler.argument;
                    int itemIndex = clickHandler.index;
                    int holderViewType = NotificationViewHolder.viewType;
                    Intrinsics.checkNotNullParameter(notificationHolder, "this$0");
                    Intrinsics.checkNotNullParameter(notificationItem, "$notificationItem");
                    MenuAndFragmentListener menuAndFragmentListener = notificationHolder.interactor;
                    // No interactor on the holder means the item click is dropped, but the expand
                    // listener below still runs.
                    if (menuAndFragmentListener != null) {
                        // Converts the zero-based index to a one-based position, so the first item
                        // (index 0) is reported as 1.
                        int position = itemIndex + 1;
                        GroupedNotificationsFragment notificationsFragment = (GroupedNotificationsFragment) menuAndFragmentListener.target;
                        GroupedNotificationsFragment.Companion notificationsCompanion = GroupedNotificationsFragment.Companion;
                        Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                        GroupedNotificationsViewModel viewModel = notificationsFragment.getViewModel();
                        viewModel.getClass();
                        // The ViewModel's feedRepository field is what goes in the
                        // coroutine-context slot of launch.
                        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.feedRepository, CoroutineStart.DEFAULT, new GroupedNotificationItemClick(viewModel, notificationItem, position, null));
                    }
                }
                // Checked after the item listener on the same click, so when both are set, one tap
                // fires both.
                GroupedNotificationCard.ExpandClickListener expandClickListener = notificationCard.expandClickListener;
                if (expandClickListener != null) {
                    expandClickListener.onExpand();
                    break;
                }
                break;
            case 3:
                ColorV1FiltersBottomSheetFragment colorFragment = (ColorV1FiltersBottomSheetFragment) target;
                KProperty<Object>[] colorProperties = ColorV1FiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(colorFragment, "this$0");
                ColorV1FiltersViewModel colorViewModel = colorFragment.getViewModel();
                colorViewModel.getClass();
                // Clears the selected colour filters through a coroutine in the colour ViewModel's
                // scope.
                BuildersKt.launch(AppHelpers.getViewModelScope(colorViewModel), colorViewModel.dispatcher, CoroutineStart.DEFAULT, new ColorV1FiltersClearCoroutine(colorViewModel, null));
                break;
            case 4:
                PritaToV1BottomSheetFragment sizeFragment = (PritaToV1BottomSheetFragment) target;
                KProperty<Object>[] sizeProperties = PritaToV1BottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(sizeFragment, "this$0");
                PritaToV1ViewModel sizeViewModel = sizeFragment.getViewModel();
                sizeViewModel.getClass();
                // Clears the size filter selection in the same way, on the size ViewModel's
                // dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(sizeViewModel), sizeViewModel.dispatcher, CoroutineStart.DEFAULT, new ClearClickedCoroutine(sizeViewModel, null));
                break;
            case 5:
                ShippingAddressFragment shippingFragment = (ShippingAddressFragment) target;
                KProperty<Object>[] shippingProperties = ShippingAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(shippingFragment, "this$0");
                // Submits the address form by a direct call on the click's thread, without
                // launching a coroutine here.
                shippingFragment.getViewModel().submit();
                break;
            case 6:
                OrderOutcomeFragment outcomeFragment = (OrderOutcomeFragment) target;
                KProperty<Object>[] outcomeProperties = OrderOutcomeFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(outcomeFragment, "this$0");
                OrderOutcomeViewModel outcomeViewModel = outcomeFragment.getViewModel();
                outcomeViewModel.getClass();
                // Continues from the order outcome screen through a coroutine in the outcome
                // ViewModel.
                BuildersKt.launch(AppHelpers.getViewModelScope(outcomeViewModel), outcomeViewModel.dispatcher, CoroutineStart.DEFAULT, new OnContinueClickedContinuation(outcomeViewModel, null));
                break;
            case 7:
                MarketingEmailsFragment marketingFragment = (MarketingEmailsFragment) target;
                MarketingEmailsFragment.Companion marketingCompanion = MarketingEmailsFragment.Companion;
                Intrinsics.checkNotNullParameter(marketingFragment, "this$0");
                MarketingEmailsViewModel marketingViewModel = marketingFragment.getViewModel();
                // The lazy computes the screen type on first use; the check below throws if it
                // produced null.
                ZaltaZoScreenType screenType = (ZaltaZoScreenType) marketingFragment.screenTypeLazy.getValue();
                marketingViewModel.getClass();
                Intrinsics.checkNotNullParameter(screenType, "screenType");
                // The screen type is captured in the coroutine, so the ViewModel acts on the value
                // read at click time.
                BuildersKt.launch(AppHelpers.getViewModelScope(marketingViewModel), marketingViewModel.dispatcher, CoroutineStart.DEFAULT, new OnNextClickedSuspendLambda(screenType, marketingViewModel, null));
                break;
            case 8:
                // Passes the click and its view to the payment sheet activity's static handler.
                BaseSheetActivity.l((BaseSheetActivity) target, view);
                break;
            default:
                // Also used for every unlisted kind, so a target of another type throws a
                // ClassCastException here.
                PaymentMethodsAdapter.g((PaymentMethodsAdapter) target, view);
                break;
        }
    }
}
