/*
 * Routes a view click to one of four actions chosen by the integer type, with the two captured
 * objects as that action's inputs. Type 0 forwards a quick filter chip to the filter view's click
 * callback. Types 1 and 2 and the default each get the fragment's view model and launch a
 * coroutine in that model's scope on its dispatcher. Type 1 handles choosing another list on the
 * home tab. Type 2 opens a help link on the order outcome screen. The default adds a product to a
 * list on product details. The casts happen on each click, so the captured objects must match the
 * type.
 */
package app.feed.listeners;

import android.view.View;

import app.checkout.outcome.HelpInfoUiModel;
import app.checkout.outcome.OnLinkClickedContinuation;
import app.hometab.viewmodel.ChooseAnotherListClickedContinuation;
import app.hometab.viewmodel.HomeTabSideEffect;
import app.productdetails2.OnUglAddToListClickedContinuation;
import app.productdetails2.ProductDetailsEffect;
import app.util.AppHelpers;

import callbacks.ItemClickCallback;

import com.dalterel.design.filters.QuickFilterView;
import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel;
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment;
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel;
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment;
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One click listener class shared by several screens; {@code type} selects which
 * action runs with the two captured values.
 */
public final class FilterClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 have their own branches; any other value takes the product details branch.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public FilterClickListener(int type, Object obj, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                QuickFilterItem.Chip item = (QuickFilterItem.Chip) this.first;
                QuickFilterView filterView = (QuickFilterView) this.second;
                // A null chip is ignored, so no callback runs for it.
                if (item != null) {
                    // The callback is read from the view when the click happens, not when the
                    // listener was built, so a callback set later is still used.
                    ItemClickCallback callback = filterView.itemClickListener;
                    if (callback != null) {
                        callback.invoke(item);
                    }
                }
                return;
            }
            case 1: {
                HomeTabFragment fragment = (HomeTabFragment) this.first;
                HomeTabSideEffect.ChooseAnotherList event = (HomeTabSideEffect.ChooseAnotherList) this.second;
                HomeTabViewModel model = fragment.getViewModel();
                String productId = event.productId;
                String image = event.image;
                // The product id and image are copied from the side effect and handed to the
                // continuation; the click returns before the coroutine finishes.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                        new ChooseAnotherListClickedContinuation(model, productId, image, null));
                return;
            }
            case 2: {
                OrderOutcomeFragment fragment = (OrderOutcomeFragment) this.first;
                HelpInfoUiModel helpInfo = (HelpInfoUiModel) this.second;
                OrderOutcomeViewModel model = fragment.getViewModel();
                // The url is passed on without a null check; the continuation gets whatever the
                // help model holds.
                String url = helpInfo.url;
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                        new OnLinkClickedContinuation(model, url, null));
                return;
            }
            default: {
                ProductDetailsFragment fragment = (ProductDetailsFragment) this.first;
                ProductDetailsEffect.UglAddToList event = (ProductDetailsEffect.UglAddToList) this.second;
                ProductDetailsViewModel model = fragment.getViewModel();
                String productId = event.productId;
                String image = event.image;
                // This works like the home tab branch, but it uses the product details view model
                // and its own continuation.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                        new OnUglAddToListClickedContinuation(model, productId, image, null));
                return;
            }
        }
    }
}
