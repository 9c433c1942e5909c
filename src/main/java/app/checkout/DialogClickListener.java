package app.checkout;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import addbrand.OnLoadBrandsCoroutine;

import app.brands.ui2.OnLoadBrandsContinuation;
import app.brands.ui2.GalleNoFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

import com.dalterel.checkout.view.checkout.CheckoutViewModel;
import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel;
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment;
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import kotlin.reflect.KProperty;

/**
 * One listener class serves three retry dialogs. The fragment passed in must be the type that id
 * selects, or onClick fails on the cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which fragment's retry action this listener runs.
    public final int id;
    public final Fragment fragment;

    public DialogClickListener(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button is ignored, so every button runs the same retry.
        switch (this.id) {
            // Reloads checkout info for the item id and size held by the fragment. size must be
            // non-null.
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.fragment;
                CheckoutFragment.Companion companion = CheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutViewModel viewModel = checkoutFragment.getViewModel();
                int itemId = ((Number) checkoutFragment.itemId.getValue()).intValue();
                String size = (String) checkoutFragment.itemSize.getValue();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(size, "size");
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new LoadCheckoutInfoCoroutine(viewModel, itemId, size, null));
                return;
            // Restarts loading the recommended brands in that fragment's view model.
            case 1:
                GalleNoFragment galleNoFragment = (GalleNoFragment) this.fragment;
                GalleNoFragment.Companion companion2 = GalleNoFragment.companion;
                Intrinsics.checkNotNullParameter(galleNoFragment, "this$0");
                GalleNoViewModel viewModel2 = galleNoFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new OnLoadBrandsContinuation(viewModel2, null));
                return;
            // Every id other than 0 and 1 is treated as the add-brand dialog and restarts its
            // brand loading.
            default:
                AddBrandFragment addBrandFragment = (AddBrandFragment) this.fragment;
                KProperty<Object>[] kPropertyArr = AddBrandFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addBrandFragment, "this$0");
                AddBrandViewModel viewModel3 = addBrandFragment.getViewModel();
                Objects.requireNonNull(viewModel3);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel3), viewModel3.dispatcher, CoroutineStart.DEFAULT, new OnLoadBrandsCoroutine(viewModel3, null));
                return;
        }
    }
}
