/*
 * Routes clicks from several unrelated screens through one listener. The constructor stores a
 * target and an int kind. onClick switches on the kind, casts the target and does that screen's
 * one job: most often it starts a coroutine in the target's view model, and otherwise it sends an
 * action, toggles a view or passes the click to a library class. Instances share no state.
 */
package app.account.gender;

import android.view.View;

import account.state.AccountState;
import account.state.MainAccountFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.notifications.GroupedNotificationsFragment;
import grouped.notifications.ShowAllNotifications;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.checkout.address.ShippingStateClickedCoroutine;
import app.welcome.coroutines.FacebookSignInClickCoroutine;
import app.product.description.ExpandListener;

import account.gender.Gender;

import com.dalterel.account.genderSelection.view.GenderSelectionViewModel;
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel;
import com.dalterel.product_details.productDetails.components.productDescription.ProductDescriptionView;
import com.dalterel.welcome.view.WelcomeActivity;
import com.dalterel.welcome.view.WelcomeViewModel;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

import kotlin.reflect.KProperty;

/**
 * Left out of the build: the kinds of ClickHandler that wait on classes not yet in the build (every
 * case but the welcome screen's and home's back), moved here unchanged. Move each back into ClickHandler once what it
 * names compiles.
 *
 * One listener class serves many screens. kind picks the branch, and target must be that branch's
 * type or the cast throws ClassCastException.
 */
public final class ClickHandlerRest implements View.OnClickListener {
    /**
     * Fixed at construction, and it alone chooses the branch, so the same target with another kind
     * runs different code.
     */
    public final int kind;
    /**
     * Not checked when stored; the branches that call checkNotNullParameter throw on a null target
     * only at click time.
     */
    public final Object target;

    public ClickHandlerRest(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns after its work, so none falls through into the next.
        switch (this.kind) {
            case 0:
                GenderSelectionFragment genderSelectionFragment = (GenderSelectionFragment) this.target;
                GenderSelectionFragment.Companion companion = GenderSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(genderSelectionFragment, "this$0");
                GenderSelectionViewModel viewModel = genderSelectionFragment.getViewModel();
                // This branch fixes the gender: a click here always picks WOMENSWEAR.
                Gender gender = Gender.WOMENSWEAR;
                // getClass() only dereferences the view model, so a null one throws before any
                // coroutine starts.
                viewModel.getClass();
                // launch returns at once, so onClick may finish before OnGenderSelectedCoroutine
                // has run on the view model's dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnGenderSelectedCoroutine(viewModel, gender, null));
                return;
            case 1:
                MainAccountFragment mainAccountFragment = (MainAccountFragment) this.target;
                MainAccountFragment.Companion companion2 = MainAccountFragment.Companion;
                // No coroutine here: the Default action reaches handleAction synchronously, on the
                // thread that delivers the click.
                mainAccountFragment.getViewModel().handleAction(AccountState.Action.Default);
                return;
            case 2:
                GroupedNotificationsFragment groupedNotificationsFragment = (GroupedNotificationsFragment) this.target;
                GroupedNotificationsFragment.Companion companion3 = GroupedNotificationsFragment.Companion;
                Intrinsics.checkNotNullParameter(groupedNotificationsFragment, "this$0");
                GroupedNotificationsViewModel viewModel2 = groupedNotificationsFragment.getViewModel();
                viewModel2.getClass();
                // Same launch pattern as case 0, with the view model's feedRepository passed as
                // the context argument.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.feedRepository, CoroutineStart.DEFAULT, new ShowAllNotifications(viewModel2, null));
                return;
            case 4:
                ShippingAddressFragment shippingAddressFragment = (ShippingAddressFragment) this.target;
                KProperty<Object>[] kPropertyArr = ShippingAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(shippingAddressFragment, "this$0");
                ShippingAddressViewModel viewModel3 = shippingAddressFragment.getViewModel();
                viewModel3.getClass();
                // As in case 0, the click does not wait for ShippingStateClickedCoroutine to
                // finish.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel3), viewModel3.dispatcher, CoroutineStart.DEFAULT, new ShippingStateClickedCoroutine(viewModel3, null));
                return;
            case 5:
                ProductDescriptionView productDescriptionView = (ProductDescriptionView) this.target;
                int i = ProductDescriptionView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(productDescriptionView, "this$0");
                // Toggles from the current value, so two taps restore it: false becomes true, then
                // false again.
                productDescriptionView.setExpanded(!productDescriptionView.getExpanded());
                ExpandListener expandListener = productDescriptionView.onExpandListener;
                // The listener is optional and is told only after the flag has changed; without
                // one the click ends here.
                if (expandListener != null) {
                    expandListener.onExpand();
                    return;
                }
                return;
            case 7:
                // The activity and the clicked view are both handed to the static o.
                BaseSheetActivity.o((BaseSheetActivity) this.target, view);
                return;
            default:
                // Reached by every kind other than 0, 1, 2, 4, 5 and 7, including 3 and 6, so the
                // target must then be a PaymentMethodsAdapter.
                PaymentMethodsAdapter.h((PaymentMethodsAdapter) this.target, view);
                return;
        }
    }
}
