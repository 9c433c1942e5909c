/*
 * One click listener class serves several views: type picks the branch, and first and second carry
 * that branch's payload. The payload is cast on every click, so a mismatched pair fails with
 * ClassCastException only when the view is tapped.
 */
package fragments;

import allbrands.AllBrandsFragment;

import android.view.View;

import app.feed.listeners.FeedPillUI;

import kotlin.jvm.functions.Function1;

import allbrands2.OnBrandClickedCoroutine;

import brandlist.BrandListItem;

import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel;

import handlers.BrandClickHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ClickListener implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;

    public ClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View view) {
       switch (this.type) {
            case 1: {
                Function1 callback = (Function1) this.first;
                FeedPillUI.Filter filter = (FeedPillUI.Filter) this.second;
                // A null callback makes the click a no-op; for example, new ClickListener(1, cb,
                // filter) calls cb.invoke(filter).
                if (callback != null) {
                    callback.invoke(filter);
                }
                return;
            }
            // Types 0, 2 and 3 wait in ClickListenerRest (left out of the build) until their screens compile.
            // Every type from 4 upwards is treated as a brand click.
            default: {
                // Every type but 1 lands here, type 0 included; first must be a BrandClickHandler
                // whose target is an AllBrandsFragment.
                BrandClickHandler handler = (BrandClickHandler) this.first;
                BrandListItem.BrandItem brandItem = (BrandListItem.BrandItem) this.second;
                if (handler != null) {
                    AllBrandsFragment allBrandsFragment = (AllBrandsFragment) handler.target;
                    AllBrandsViewModel viewModel = allBrandsFragment.getViewModel();
                    // Runs as a coroutine in the view model's scope on its dispatcher, so onClick
                    // returns at once and the work is cancelled with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnBrandClickedCoroutine(viewModel, brandItem));
                }
                return;
            }
        }
    }
}
