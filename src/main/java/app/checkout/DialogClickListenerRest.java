package app.checkout;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import addbrand.OnLoadBrandsCoroutine;

import app.brands.ui2.OnLoadBrandsContinuation;
import app.brands.ui2.GalleNoFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel;
import com.dalterel.bralafen.sales.add_brand.view.AddBrandFragment;
import com.dalterel.bralafen.sales.add_brand.view.AddBrandViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import kotlin.reflect.KProperty;

/**
 * The kinds 1 and 2 of DialogClickListener.onClick, moved here unchanged: they retry the
 * recommended-brands and add-brand screens of other slices (GalleNoFragment, AddBrandFragment),
 * which are still left out of the build. Move them back into DialogClickListener.onClick, in place
 * of its last branch, once those screens compile. This file is left out of the build.
 */
final class DialogClickListenerRest {
    public final int id;
    public final Fragment fragment;

    DialogClickListenerRest(Fragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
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
