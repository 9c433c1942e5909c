/*
 * Routes a view click to one of five actions chosen by the integer type, with the two captured
 * objects cast to that action's types. Type 0 passes a chip to an optional callback. Type 1
 * toggles a size cell and reports the new state to the size bottom sheet's view model. Type 2
 * hands a search action to its holder's listener. Type 3 launches the product details
 * choose-another-list coroutine. The default reports a brand choice to its listener. The captured
 * objects must match the type, or the casts throw.
 */
package app.feed.listeners;

import android.view.View;

import addresssearch.SearchSelection;

import addbrand.BrandItem;
import addbrand.BrandSelectionListener;
import addbrand.BrandViewHolder;

import app.analytics.EventBridge;
import app.home.items.SizeListV2Item;
import app.home.items.SizeViewHolder;
import app.productdetails2.OnChooseAnotherListCoroutine;
import app.productdetails2.ProductDetailsEffect;
import app.util.AppHelpers;

import callbacks.ItemClickCallback;

import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment;
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment;
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import elrira.SearchSelectionAdapter;

/**
 * One click listener class shared by several screens; {@code type} selects which
 * action runs with the two captured values.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own branches; any other value runs the brand branch.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public ViewClickListener(int type, Object obj, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ItemClickCallback callback = (ItemClickCallback) this.first;
                QuickFilterItem.Chip item = (QuickFilterItem.Chip) this.second;
                // A null callback turns the click into a no-op.
                if (callback != null) {
                    callback.invoke(item);
                }
                return;
            }
            case 1: {
                SizeListV2Item item = (SizeListV2Item) this.first;
                SizeViewHolder holder = (SizeViewHolder) this.second;
                // A click on a size that is not available is ignored completely: the view is not
                // toggled and nothing is reported.
                if (item.available) {
                    // The new state is the opposite of the bound item's flag. For example,
                    // selected false gives true, so the cell shows as selected and true is
                    // reported. The item itself is not changed here.
                    boolean selected = !item.selected;
                    // The view is updated before the bridge check, so the cell toggles on screen
                    // even when no click handler is set.
                    holder.binding.sizeView.setSizeSelected(selected);
                    EventBridge bridge = holder.clickHandler;
                    if (bridge != null) {
                        // The bridge's target must be a PritaToV2BottomSheetFragment, or this
                        // cast throws.
                        PritaToV2BottomSheetFragment fragment = (PritaToV2BottomSheetFragment) bridge.target;
                        fragment.getViewModel().onSizeSelectionChanged(item, selected);
                    }
                }
                return;
            }
            case 2: {
                SearchSelectionAdapter.ActionViewHolder holder = (SearchSelectionAdapter.ActionViewHolder) this.first;
                SearchSelection.Action item = (SearchSelection.Action) this.second;
                // The listener is used without a null check, so it must be set whenever the view
                // can be clicked.
                holder.listener.onSelected(item);
                return;
            }
            case 3: {
                ProductDetailsFragment fragment = (ProductDetailsFragment) this.first;
                ProductDetailsEffect.ChooseAnotherList event = (ProductDetailsEffect.ChooseAnotherList) this.second;
                ProductDetailsViewModel model = fragment.getViewModel();
                String productId = event.productId;
                String image = event.image;
                // This runs in the product details view model's scope on its dispatcher; onClick
                // returns right after starting it.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                        new OnChooseAnotherListCoroutine(model, productId, image, null));
                return;
            }
            default: {
                BrandViewHolder holder = (BrandViewHolder) this.first;
                BrandItem.Brand item = (BrandItem.Brand) this.second;
                // -1 means the holder is no longer bound to an adapter position
                if (holder.getAdapterPosition() != -1) {
                    Integer id = item.id;
                    // A brand without an id is ignored, even when a listener is present.
                    if (id != null) {
                        BrandSelectionListener listener = holder.listener;
                        if (listener != null) {
                            String name = item.name;
                            // The name goes to the listener as stored, with no null check, while
                            // the id is known to be non-null here.
                            listener.onBrandSelected(id, name);
                        }
                    }
                }
                return;
            }
        }
    }
}
