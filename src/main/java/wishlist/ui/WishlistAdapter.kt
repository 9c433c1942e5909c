/*
 * Shows wishlist entries in a RecyclerView, as product cards and a related-products header, and
 * diffs list updates with ItemDiffCallback. getItemViewType maps each entry to its layout id, and
 * onCreateViewHolder inflates the matching binding. A bind carrying a PinAction.PinBind payload
 * updates only the pin state, while a full bind redraws the whole card. Both kinds of bind attach
 * fresh click listeners that forward to the nullable targets set on the adapter.
 */
package wishlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.filters.ui.ItemDiffCallback
import com.dalterel.lystapp.R
import wishlist.PinAction
import wishlist.WishlistUiEntry as WishlistUiModel
import com.dalterel.garrebex.databinding.ItemWishListDetailBinding
import com.dalterel.garrebex.databinding.ItemWishlistRelatedProductsHeaderBinding

/**
 * Suppresses the warning from casting ItemDiffCallback to an item callback for WishlistUiModel.
 */
@Suppress("UNCHECKED_CAST")
class WishlistAdapter : ListAdapter<WishlistUiModel, WishlistViewHolder>(ItemDiffCallback(1) as DiffUtil.ItemCallback<WishlistUiModel>) {

    /**
     * The targets are read at bind time and captured by the card's listeners, so a new assignment
     * reaches only rows bound after it; a null target makes those clicks do nothing.
     */
    var itemClickTarget: ((WishlistUiModel.WishlistUiItem) -> Unit)? = null
    var pinClickTarget: ((WishlistUiModel.WishlistUiItem) -> Unit)? = null
    var pinLongClickTarget: ((WishlistUiModel.WishlistUiItem) -> Unit)? = null

    /**
     * The layout ids double as view types so that onCreateViewHolder can switch on them; this when
     * has no else branch, so it must cover every WishlistUiModel subtype.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is WishlistUiModel.WishlistUiItem -> R.layout.item_wish_list_detail
        WishlistUiModel.WishlistHeader -> R.layout.item_wishlist_related_products_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layout ids throws IllegalArgumentException.
        return when (viewType) {
            R.layout.item_wishlist_related_products_header -> WishlistViewHolder.RelatedProductsHeaderViewHolder(
                ItemWishlistRelatedProductsHeaderBinding.inflate(inflater, parent, false)
            )
            R.layout.item_wish_list_detail -> {
                val binding = ItemWishListDetailBinding.inflate(inflater, parent, false)
                WishlistViewHolder.ProductViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: WishlistViewHolder, position: Int) {
        // A full bind goes through the payload overload with PinAction.Unbound, so both paths
        // share one body and the full bind redraws the whole card.
        onBindViewHolder(holder, position, mutableListOf<Any>(PinAction.Unbound))
    }

    override fun onBindViewHolder(holder: WishlistViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads that are not PinAction are ignored and the first PinAction wins; an empty
        // payload list falls back to Unbound and the card is fully redrawn.
        val pin = payloads.filterIsInstance<PinAction>().firstOrNull() ?: PinAction.Unbound
        val item = getItem(position)
        when (holder) {
            is WishlistViewHolder.ProductViewHolder -> {
                // A product holder is created only for the WishlistUiItem layout, so this cast
                // holds as long as the item's view type matches its holder.
                item as WishlistUiModel.WishlistUiItem
                val itemTarget = itemClickTarget
                val pinTarget = pinClickTarget
                val pinLongTarget = pinLongClickTarget
                when (pin) {
                    PinAction.Unbound -> {
                        with(holder.binding.wishlistItemProductCard) {
                            title = item.designerName
                            description = item.title
                            image = item.image
                            price = item.price
                            salePrice = item.salePrice
                            // The comparison with true is false for a null sale price as well as a
                            // blank one, so the sale price is hidden in both cases.
                            setSalesPriceVisible(item.salePrice?.isNotBlank() == true)
                            setPinned(item.isPinned)

                            val nudgeType = item.nudgeType
                            // Without a nudge type the info banner is set to null.
                            val nudgeText = when {
                                nudgeType != null -> this.context.getString(nudgeType.titleRes)
                                else -> null
                            }
                            infoBanner = nudgeText
                        }
                    }
                    is PinAction.PinBind -> {
                        holder.binding.wishlistItemProductCard
                            .pinnedState = pin.isPinned
                    }
                }
                // These listeners are replaced on every bind, including pin-only binds, so they
                // capture the item at this position and the current targets.
                holder.binding.wishlistItemProductCard
                    .itemClickListener = WishlistItemClickAction(itemTarget, item)
                holder.binding.wishlistItemProductCard
                    .pinClickListener = WishlistPinClickAction(pinTarget, item)
                holder.binding.wishlistItemProductCard
                    .pinLongClickListener = WishlistPinLongClickAction(pinLongTarget, item)
            }
            is WishlistViewHolder.RelatedProductsHeaderViewHolder -> Unit
        }
    }

}
