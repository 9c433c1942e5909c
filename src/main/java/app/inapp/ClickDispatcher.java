/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer kind. onClick switches on kind, casts target to the type that
 * branch expects and runs that screen's click action. Most branches fetch the target's view model
 * and launch a coroutine on its view model scope; the in-app message branch records the click and
 * performs the message's click action. Other branches hide the keyboard and submit, forward to an
 * optional listener, or hand off to a static method. The kind and target must be chosen as a pair,
 * because a mismatched pair fails at the cast.
 */
package app.inapp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braze.support.BrazeFunctionNotImplemented;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment;
import com.dalterel.product_details.productDetails.components.buyOptions.ProductDetailsBuyOptionsView;
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment;
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel;
import com.dalterel.search.landing.view.ValroToFragment;
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel;
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment;
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel;
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment;

import java.util.List;

import app.util.AppHelpers;
import app.dialog.ViewUtils;
import app.messages.CompositeMessage;
import app.messages.InAppMessageModel;
import app.messages.MessageItem;
import app.touch.ClickLogMessage;
import app.touch.DefaultMessageViewListener;
import app.touch.FallbackClickLogMessage;
import app.touch.MessageViewListener;
import app.filters.CancelClickedContinuation;
import app.pritato.CancelClickedEffect;
import categoryfilters.continuations.OnCancelClickedContinuation;
import torlavia.ApplyFiltersContinuation;
import addbrand.NextClickedCoroutine;
import search.landing.interaction.OnSearchBarClicked;
import app.productdetails.buyoptions.CompareStoresClickListener;
import app.productdetails.sizepicker.SizeSchemaOpenedCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import r6.a0_2;
import kotlinx.coroutines.CoroutineStart;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 have their own cases, and every other value, negative
     * ones included, falls to the default branch, which treats target as a
     * BasePaymentMethodsListFragment.
     */
    public final int kind;
    /**
     * Object whose click is handled. Each branch casts it to its own type, and every branch except
     * the default checks it for null before use.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1 to 4 and 7 to 9 each pass a new continuation built from the view model to BuildersKt.launch,
        // along with the view model scope and one of its fields.
        switch (this.kind) {
            // The target is a CheckoutEvent, whose message, view listener and closer supply
            // everything this click action needs.
            case 0:
                CheckoutEvent checkoutEvent = (CheckoutEvent) this.target;
                CompositeMessage compositeMessage = null;
                boolean itemsEmpty = false;
                Intrinsics.checkNotNullParameter(checkoutEvent, "this$0");
                InAppMessageModel inAppMessage = checkoutEvent.inAppMessage;
                // compositeMessage stays null unless the message is a CompositeMessage, so the
                // item check below only applies to that type.
                if (inAppMessage instanceof CompositeMessage) {
                    compositeMessage = (CompositeMessage) inAppMessage;
                }
                if (compositeMessage != null) {
                    List<MessageItem> items = compositeMessage.getItems();
                    // A null item list leaves itemsEmpty false, which is treated the same as a
                    // non-empty list.
                    if (items != null && items.isEmpty()) {
                        itemsEmpty = true;
                    }
                }
                // Composite messages with items, or with a null item list, stop here without
                // recording a click; only non-composite messages and composites with an empty list
                // go on. For example, a composite holding two items returns here, while one
                // holding zero items proceeds.
                if (!itemsEmpty && checkoutEvent.inAppMessage instanceof CompositeMessage) {
                    return;
                }
                MessageViewListener viewListener = checkoutEvent.viewListener;
                LegacySession closer = checkoutEvent.inAppMessageCloser;
                InAppMessageModel message = checkoutEvent.inAppMessage;
                // The listener is cast to DefaultMessageViewListener, so any other
                // MessageViewListener implementation makes this branch throw ClassCastException.
                DefaultMessageViewListener listener = (DefaultMessageViewListener) viewListener;
                a0_2.e(a0_2.a, listener, 0, null, ClickLogMessage.INSTANCE, 7);
                // The click is recorded on the message before any click action runs.
                message.logClick();
                try {
                    DefaultMessageViewListener.getManager().managerListener.getClass();
                    // Because this throw is unconditional, the catch block below runs on every
                    // click that gets this far.
                    throw BrazeFunctionNotImplemented.INSTANCE;
                } catch (BrazeFunctionNotImplemented notImplemented) {
                    // The manager listener does not handle the click, so the default click action runs
                    a0_2.e(a0_2.a, listener, 0, null, FallbackClickLogMessage.INSTANCE, 7);
                    DefaultMessageViewListener.getManager().managerListener.getClass();
                    // The closer passed here is the event's LegacySession, together with the
                    // message's click action, URI and open-in-web-view flag.
                    listener.performClickAction(message.getClickAction(), message, closer, message.getUri(), message.getOpenUriInWebView());
                }
                return;
            case 1:
                // Launches OnCancelClickedContinuation with the view model's dispatcher.
                CategoryFiltersBottomSheetFragment categoryFiltersBottomSheetFragment = (CategoryFiltersBottomSheetFragment) this.target;
                KProperty<Object>[] categoryProperties = CategoryFiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(categoryFiltersBottomSheetFragment, "this$0");
                CategoryFiltersViewModel viewModel = categoryFiltersBottomSheetFragment.getViewModel();
                // getClass() throws NullPointerException if getViewModel returned null, so nothing
                // is launched for a missing view model.
                viewModel.getClass();
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnCancelClickedContinuation(viewModel, null));
                return;
            case 2:
                TorlaViaBottomSheetFragment torlaViaBottomSheetFragment = (TorlaViaBottomSheetFragment) this.target;
                KProperty<Object>[] colorProperties = TorlaViaBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(torlaViaBottomSheetFragment, "this$0");
                TorlaViaViewModel viewModel2 = torlaViaBottomSheetFragment.getViewModel();
                viewModel2.getClass();
                // Launches ApplyFiltersContinuation with the view model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new ApplyFiltersContinuation(viewModel2, null));
                return;
            case 3:
                PritaToBottomSheetFragment pritaToBottomSheetFragment = (PritaToBottomSheetFragment) this.target;
                KProperty<Object>[] sizeProperties = PritaToBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(pritaToBottomSheetFragment, "this$0");
                PritaToViewModel viewModel3 = pritaToBottomSheetFragment.getViewModel();
                viewModel3.getClass();
                // Unlike cases 1, 2 and 4, this launch passes the view model's trackingHelper
                // field in the coroutine context position.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel3), viewModel3.trackingHelper, CoroutineStart.DEFAULT, new CancelClickedEffect(viewModel3, null));
                return;
            case 4:
                PritaToV2BottomSheetFragment pritaToV2BottomSheetFragment = (PritaToV2BottomSheetFragment) this.target;
                KProperty<Object>[] sizeV2Properties = PritaToV2BottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(pritaToV2BottomSheetFragment, "this$0");
                PritaToV2ViewModel viewModel4 = pritaToV2BottomSheetFragment.getViewModel();
                viewModel4.getClass();
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel4), viewModel4.dispatcher, CoroutineStart.DEFAULT, new CancelClickedContinuation(viewModel4, null));
                return;
            case 5:
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
                KProperty<Object>[] paymentProperties = PaymentMethodFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
                // Hides the keyboard through the binding's root ConstraintLayout first, then asks
                // the view model to submit.
                ConstraintLayout root = paymentMethodFragment.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                ViewUtils.hideKeyboard(root);
                paymentMethodFragment.getViewModel().submit();
                return;
            case 6:
                ProductDetailsBuyOptionsView buyOptionsView = (ProductDetailsBuyOptionsView) this.target;
                int stability = ProductDetailsBuyOptionsView.stability;
                Intrinsics.checkNotNullParameter(buyOptionsView, "this$0");
                // The compare-stores listener may be unset, and the click is then ignored.
                CompareStoresClickListener clickListener = buyOptionsView.compareStoresClickListener;
                if (clickListener != null) {
                    clickListener.onClick();
                }
                return;
            case 7:
                ProductDetailsSizePickerBottomSheetFragment productDetailsSizePickerBottomSheetFragment = (ProductDetailsSizePickerBottomSheetFragment) this.target;
                KProperty<Object>[] sizePickerProperties = ProductDetailsSizePickerBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(productDetailsSizePickerBottomSheetFragment, "this$0");
                // Launches SizeSchemaOpenedCoroutine only while the size dropdown's popup is
                // showing; a click with the popup closed does nothing.
                if (productDetailsSizePickerBottomSheetFragment.getBinding().sizeDropdown.isPopupShowing()) {
                    ProductDetailsSizePickerViewModel viewModel5 = productDetailsSizePickerBottomSheetFragment.getViewModel();
                    viewModel5.getClass();
                    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel5), viewModel5.dispatcher, CoroutineStart.DEFAULT, new SizeSchemaOpenedCoroutine(viewModel5, null));
                    return;
                }
                return;
            case 8:
                ValroToFragment valroToFragment = (ValroToFragment) this.target;
                KProperty<Object>[] searchProperties = ValroToFragment.properties;
                Intrinsics.checkNotNullParameter(valroToFragment, "this$0");
                ValroToViewModel viewModel6 = valroToFragment.getViewModel();
                viewModel6.getClass();
                // Launches OnSearchBarClicked with the view model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel6), viewModel6.dispatcher, CoroutineStart.DEFAULT, new OnSearchBarClicked(viewModel6, null));
                return;
            case 9:
                AddBrandFragment addBrandFragment = (AddBrandFragment) this.target;
                KProperty<Object>[] addBrandProperties = AddBrandFragment.properties;
                Intrinsics.checkNotNullParameter(addBrandFragment, "this$0");
                AddBrandViewModel viewModel7 = addBrandFragment.getViewModel();
                viewModel7.getClass();
                // This branch passes the view model's filterState field in the context position
                // instead of a dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel7), viewModel7.filterState, CoroutineStart.DEFAULT, new NextClickedCoroutine(viewModel7, null));
                return;
            default:
                // Any kind outside 0 to 9 passes the target and the clicked view to the static
                // BasePaymentMethodsListFragment.l.
                BasePaymentMethodsListFragment.l((BasePaymentMethodsListFragment) this.target, view);
                return;
        }
    }
}
