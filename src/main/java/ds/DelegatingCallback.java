/*
 * One callback object reused across several screens. As an activity-result callback it switches on
 * kind and sends the result either to a discount feed, to a brand search feed, or to one of three
 * Stripe payment handlers. The size-picker and review-order methods always treat target as one
 * fixed fragment type. Each branch casts target and the incoming result to its own types, then
 * either updates the fragment's feed filters or passes the result to the payment object. Click
 * handlers fetch the fragment's ViewModel and launch coroutines on its scope and dispatcher.
 */
package ds;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel;
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment;
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerViewModel;
import com.dalterel.bralafen.discount.DiscountFeedFragment;
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.home.items.ItemBinder;

import app.analytics2.AnalyticsTracker;

import app.util.AppHelpers;

import app.analytics.events.AnalyticsEvent;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.checkout.review.DeliveryMethodSectionClickedCoroutine;
import app.checkout.review.PaymentInfoClickJob;
import app.checkout.review.ShippingAddressSectionClickedCoroutine;

import app.logging.LogListener;
import app.logging.LogRegistry;

import app.checkout.items.CheckoutItem;

import app.productdetails.sizepicker.ItemSelectedCoroutine;
import app.productdetails.sizepicker.SizeOption;
import app.productdetails.sizepicker.SizePickerAdapter;

/**
 * Shared callback; {@code kind} selects which target type {@code target} holds and how results are handled.
 */
public final class DelegatingCallback implements ActivityResultCallback, ItemBinder, SizePickerAdapter.SizeClickListener {
    /**
     * 0 is the discount feed, 1 the brand search feed, 2 the payment launcher, and 3 the payment
     * sheet Google Pay result. Any other value is handled as a flow-controller payment option
     * result.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pair each target with the kind whose cast it passes. onSizeSelected and
     * onReviewOrderAction ignore kind and cast target directly.
     */
    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Launches an ItemSelectedCoroutine on the picker ViewModel's scope and dispatcher, carrying
     * the tapped option and its selected state. The selection is therefore handled asynchronously
     * rather than inside the click.
     */
    public void onSizeSelected(SizeOption sizeOption, boolean selected) {
        ProductDetailsSizePickerBottomSheetFragment productDetailsSizePickerBottomSheetFragment = (ProductDetailsSizePickerBottomSheetFragment) this.target;
        KProperty<Object>[] kPropertyArr = ProductDetailsSizePickerBottomSheetFragment.delegatedProperties;
        // Throws if the cast fragment is null, before any ViewModel lookup.
        Intrinsics.checkNotNullParameter(productDetailsSizePickerBottomSheetFragment, "this$0");
        ProductDetailsSizePickerViewModel viewModel = productDetailsSizePickerBottomSheetFragment.getViewModel();
        // Called only for its implicit null check, so a null ViewModel throws here rather than
        // inside the launch.
        viewModel.getClass();
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ItemSelectedCoroutine(sizeOption, viewModel, selected, null));
    }

    @Override
    public void onActivityResult(Object obj) {
        // Each branch casts obj to the result type its target expects. A kind paired with the
        // wrong result type throws ClassCastException.
        switch (this.kind) {
            case 0:
                DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                KProperty<Object>[] discountProperties = DiscountFeedFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(discountFeedFragment, "this$0");
                // -1 is Activity.RESULT_OK. Cancelled and other results leave the feed unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent clearData = activityResult.getData();
                    // A missing Intent and a missing extra both count as false, so only an
                    // explicit true clears the filters.
                    Boolean valueOf = clearData == null ? null : Boolean.valueOf(clearData.getBooleanExtra("CLEAR_FILTER_RESULT", false));
                    boolean booleanValue = valueOf == null ? false : valueOf.booleanValue();
                    Intent filterData = activityResult.getData();
                    ArrayList parcelableArrayListExtra = filterData == null ? null : filterData.getParcelableArrayListExtra("FILTER_RESULT");
                    // Clearing wins over a filter list. For example, CLEAR_FILTER_RESULT true
                    // together with a two-item FILTER_RESULT only clears the filters and ignores
                    // the list.
                    if (booleanValue) {
                        discountFeedFragment.getBinding().feedView.clearFilters();
                        return;
                    } else if (parcelableArrayListExtra != null) {
                        discountFeedFragment.getBinding().feedView.applyFilters(parcelableArrayListExtra);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Same handling as kind 0, with the same extras, applied to the brand search feed's
            // view.
            case 1:
                SearchBrandFeedFragment searchBrandFeedFragment = (SearchBrandFeedFragment) this.target;
                ActivityResult brandResult = (ActivityResult) obj;
                KProperty<Object>[] brandProperties = SearchBrandFeedFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(searchBrandFeedFragment, "this$0");
                if (brandResult.getResultCode() == -1) {
                    Intent brandClearData = brandResult.getData();
                    Boolean valueOf2 = brandClearData == null ? null : Boolean.valueOf(brandClearData.getBooleanExtra("CLEAR_FILTER_RESULT", false));
                    boolean booleanValue2 = valueOf2 == null ? false : valueOf2.booleanValue();
                    Intent brandFilterData = brandResult.getData();
                    ArrayList parcelableArrayListExtra2 = brandFilterData == null ? null : brandFilterData.getParcelableArrayListExtra("FILTER_RESULT");
                    if (booleanValue2) {
                        searchBrandFeedFragment.getBinding().feedView.clearFilters();
                        return;
                    } else if (parcelableArrayListExtra2 != null) {
                        searchBrandFeedFragment.getBinding().feedView.applyFilters(parcelableArrayListExtra2);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                PaymentLauncherViewModel paymentLauncherViewModel = (PaymentLauncherViewModel) this.target;
                PaymentFlowResult.Unvalidated unvalidated = (PaymentFlowResult.Unvalidated) obj;
                // The unvalidated flow result is passed on without being inspected here.
                paymentLauncherViewModel.onPaymentFlowResult$payments_core_release(unvalidated);
                return;
            case 3:
                PaymentSheetViewModel paymentSheetViewModel = (PaymentSheetViewModel) this.target;
                GooglePayPaymentMethodLauncher.Result result = (GooglePayPaymentMethodLauncher.Result) obj;
                paymentSheetViewModel.onGooglePayResult$paymentsheet_release(result);
                return;
            // Reached for any kind outside 0 to 3, so an out-of-range kind needs a
            // DefaultFlowController target and a PaymentOptionResult.
            default:
                DefaultFlowController defaultFlowController = (DefaultFlowController) this.target;
                PaymentOptionResult paymentOptionResult = (PaymentOptionResult) obj;
                defaultFlowController.onPaymentOptionResult$paymentsheet_release(paymentOptionResult);
                return;
        }
    }

    /**
     * Maps the clicked checkout item's type to a review-order ViewModel action. UnknownType
     * launches the delivery-method coroutine, and any PaymentMethod2 launches the payment-info
     * job. NoneType tracks ClickedRemoveFromCart and then launches the shipping-address coroutine.
     * Any other type does nothing.
     */
    public void onReviewOrderAction(CheckoutItem.TypedCheckoutItem typedCheckoutItem) {
        ReviewOrderDetailsFragment reviewOrderDetailsFragment = (ReviewOrderDetailsFragment) this.target;
        KProperty<Object>[] kPropertyArr = ReviewOrderDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(reviewOrderDetailsFragment, "this$0");
        ReviewOrderDetailsViewModel viewModel = reviewOrderDetailsFragment.getViewModel();
        viewModel.getClass();
        CheckoutItem.TypedCheckoutItem.ItemType type = typedCheckoutItem.getType();
        // The singleton types are matched with areEqual, but the payment case uses instanceof, so
        // any PaymentMethod2 instance matches whatever data it holds.
        if (Intrinsics.areEqual(type, CheckoutItem.TypedCheckoutItem.ItemType.UnknownType.INSTANCE)) {
            BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new DeliveryMethodSectionClickedCoroutine(viewModel, null));
        } else if (type instanceof CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod2) {
            BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new PaymentInfoClickJob(viewModel, null));
        } else if (Intrinsics.areEqual(type, CheckoutItem.TypedCheckoutItem.ItemType.NoneType.INSTANCE)) {
            // Tracked synchronously before the launch, so the event is recorded even if the
            // coroutine later fails.
            viewModel.analytics.tracker.track(AnalyticsEvent.ClickedRemoveFromCart.INSTANCE);
            BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ShippingAddressSectionClickedCoroutine(viewModel, null));
        }
    }
}
