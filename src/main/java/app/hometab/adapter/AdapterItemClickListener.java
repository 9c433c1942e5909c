/*
 * Passes a click on an automated entry inside a section to an item-click callback, with the
 * section holder's position at the moment of the click.
 */
package app.hometab.adapter;

import android.view.View;

import callbacks.ItemClickCallback;
import app.feed5.HomeItem;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;

    public final HomeItem.AutomatedItem item;

    public final HomeItemAdapter.SectionViewHolder holder;

    public AdapterItemClickListener(ItemClickCallback itemClickCallback, HomeItem.AutomatedItem automatedItem, HomeItemAdapter.SectionViewHolder sectionViewHolder) {
        this.callback = itemClickCallback;
        this.item = automatedItem;
        this.holder = sectionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickCallback itemClickCallback = this.callback;
        HomeItem.AutomatedItem automatedItem = this.item;
        HomeItemAdapter.SectionViewHolder sectionViewHolder = this.holder;
        // Clicks are ignored while no callback is set.
        if (itemClickCallback != null) {
            // The position is read now, not at bind time, so reordered rows report their current
            // slot, or NO_POSITION (-1) when the holder is unbound.
            itemClickCallback.onItemClick(automatedItem, sectionViewHolder.getBindingAdapterPosition());
        }
    }
}
