/*
 * Reports a click on a dynamic entry shown in a product card to an item-click callback, together
 * with the card's position at the moment of the click.
 */
package app.hometab.adapter;

import android.view.View;

import callbacks.ItemClickCallback;
import app.feed5.HomeItem;

public final class AdapterHeaderClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;

    public final HomeItem.DynamicItem item;

    public final HomeItemAdapter.ProductCardViewHolder holder;

    public AdapterHeaderClickListener(ItemClickCallback itemClickCallback, HomeItem.DynamicItem dynamicItem, HomeItemAdapter.ProductCardViewHolder productCardViewHolder) {
        this.callback = itemClickCallback;
        this.item = dynamicItem;
        this.holder = productCardViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = this.callback;
        HomeItem.DynamicItem dynamicItem = this.item;
        HomeItemAdapter.ProductCardViewHolder productCardViewHolder = this.holder;
        // No callback means the click does nothing.
        if (itemClickCallback != null) {
            // The position is looked up per click rather than stored, so it stays correct after
            // moves; it can be NO_POSITION (-1) during a pending layout.
            itemClickCallback.onItemClick(dynamicItem, productCardViewHolder.getBindingAdapterPosition());
        }
    }
}
