package app.hometab.adapter;

import android.view.View;

import callbacks.ItemClickCallback;
import app.feed5.HomeItem;

/**
 * Forwards a tap on a ranked item's menu to the callback. A null callback makes the tap do
 * nothing.
 */
public final class AdapterMenuClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;

    public final HomeItem.RankedItem item;

    public final HomeItemAdapter.HorizontalListViewHolder holder;

    public AdapterMenuClickListener(ItemClickCallback itemClickCallback, HomeItem.RankedItem rankedItem, HomeItemAdapter.HorizontalListViewHolder horizontalListViewHolder) {
        this.callback = itemClickCallback;
        this.item = rankedItem;
        this.holder = horizontalListViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = this.callback;
        HomeItem.RankedItem rankedItem = this.item;
        HomeItemAdapter.HorizontalListViewHolder horizontalListViewHolder = this.holder;
        if (itemClickCallback != null) {
            // The position is read at tap time rather than stored at bind time, so it follows
            // moves made after binding.
            itemClickCallback.onItemClick(rankedItem, horizontalListViewHolder.getBindingAdapterPosition());
        }
    }
}
