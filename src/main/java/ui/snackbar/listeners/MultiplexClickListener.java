/*
 * Handles a view click by its integer kind, using two stored objects whose types depend on that
 * kind. Only kind 6 is handled: the first object is cast to a ClickTarget and the second to a
 * brand item, then a follow coroutine is launched on the all-brands view model. Any other kind
 * throws only when clicked, not when constructed.
 */
package ui.snackbar.listeners;

import android.view.View;

import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel;

import allbrands.AllBrandsFragment;
import allbrands2.OnBrandFollowClickedCoroutine;

import app.util.AppHelpers;

import brandlist.BrandListItem;
import brands.allbrands.BrandListViewHolder;

import brandcallbacks.ClickTarget;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiplexClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so decides how first and second are cast; a mismatched
     * pairing fails with ClassCastException on click.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiplexClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 6:
                ClickTarget clickTarget = (ClickTarget) obj2;
                BrandListItem.BrandItem brandItem = (BrandListItem.BrandItem) obj;
                int i6 = BrandListViewHolder.BrandViewHolder.NONE;
                // The item is checked before the target, so a null item throws even when the
                // target is null.
                Intrinsics.checkNotNullParameter(brandItem, "$item");
                // A null target makes the click do nothing.
                if (clickTarget != null) {
                    AllBrandsFragment allBrandsFragment = (AllBrandsFragment) clickTarget.fragment;
                    Intrinsics.checkNotNullParameter(allBrandsFragment, "this$0");
                    AllBrandsViewModel viewModel = allBrandsFragment.getViewModel();
                    viewModel.getClass();
                    // Starts the coroutine with CoroutineStart.DEFAULT and returns without waiting
                    // for the follow work.
                    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnBrandFollowClickedCoroutine(viewModel, brandItem));
                    return;
                }
                return;
            default:
                // The other kinds wait in MultiplexClickListenerRest (left out of the build) until their screens compile.
                throw new IllegalArgumentException("Unknown click kind " + this.kind);
        }
    }
}
