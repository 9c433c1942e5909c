/*
 * Sends a click on an editorial entry to an item-click callback, paired with the ranked-product
 * holder's position at the moment of the click.
 */
package app.hometab.adapter;

import android.view.View;

import callbacks.ItemClickCallback;
import app.feed5.HomeItem;

public final class AdapterFooterClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;

    public final HomeItem.EditorialItem item;

    public final HomeItemAdapter.RankedProductViewHolder holder;

    public AdapterFooterClickListener(ItemClickCallback itemClickCallback, HomeItem.EditorialItem editorialItem, HomeItemAdapter.RankedProductViewHolder rankedProductViewHolder) {
        this.callback = itemClickCallback;
        this.item = editorialItem;
        this.holder = rankedProductViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = this.callback;
        HomeItem.EditorialItem editorialItem = this.item;
        HomeItemAdapter.RankedProductViewHolder rankedProductViewHolder = this.holder;
        // With no callback set, the click is dropped silently.
        if (itemClickCallback != null) {
            // The position comes from the holder when clicked, so it reflects later moves; it is
            // NO_POSITION (-1) if the holder is unbound or a layout is pending.
            itemClickCallback.onItemClick(editorialItem, rankedProductViewHolder.getBindingAdapterPosition());
        }
    }
}
