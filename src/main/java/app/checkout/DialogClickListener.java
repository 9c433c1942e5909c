/*
 * Dialog click listener that retries starting checkout. For id 0 it reads the item id and size
 * from the CheckoutFragment it was given. It then launches StartCheckoutCoroutine in the fragment
 * view model's scope, on the view model's dispatcher; any other id does nothing.
 */
package app.checkout;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

import com.dalterel.checkout.view.checkout.CheckoutViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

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
        // Kinds 1 and 2 wait, unchanged, in DialogClickListenerRest.
        switch (this.id) {
            case 0:
                // The cast assumes id 0 is only ever paired with a CheckoutFragment; any other
                // fragment type throws ClassCastException here.
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.fragment;
                CheckoutFragment.Companion companion = CheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                CheckoutViewModel viewModel = checkoutFragment.getViewModel();
                int itemId = checkoutFragment.getItemId();
                String size = checkoutFragment.getItemSize();
                // A null view model or a null size throws NullPointerException before anything is
                // launched.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(size, "size");
                // CoroutineStart.DEFAULT schedules the coroutine at once, and it is cancelled
                // together with the view model's scope.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.getDispatcher(), CoroutineStart.DEFAULT, (scope, continuation) -> new StartCheckoutCoroutine(viewModel, itemId, size).invoke(continuation));
                return;
            default:
                return;
        }
    }
}
