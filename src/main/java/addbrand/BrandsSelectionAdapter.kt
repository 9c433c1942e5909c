/*
 * Shows a mixed list of separators, brands and more-like-this rows, using the layout resource id
 * as view type so creation and binding agree on the holder kind. Holders get the listener when
 * they are created and call it from click handlers. Brand rows load their logo with Coil or fall
 * back to initials. BrandDiffCallback lets submitList update rows in place.
 */
package addbrand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.dalterel.lystapp.R
import databinding.ItemBrandsSelectionBinding
import app.ui.binding.AnimatedTextBinding as ItemBrandsSelectionMoreLikeThisBinding
import app.ui.bindings.ContainerBinding as ItemBrandsSelectionSeparatorBinding

class BrandsSelectionAdapter :
    ListAdapter<BrandItem, BaseBrandViewHolder>(BrandDiffCallback()) {

    /**
     * Passed into holders in onCreateViewHolder, so it must be set before the first holders are
     * created; holders made earlier keep the value they got.
     */
    var listener: BrandSelectionListener? = null

    /**
     * Returns a layout id, one per BrandItem kind, which onCreateViewHolder and
     * BrandSpanSizeLookup both switch on.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BrandItem.BrandSeparator -> R.layout.item_brands_selection_separator
        is BrandItem.Brand -> R.layout.item_brands_selection
        is BrandItem.MoreLikeThis -> R.layout.item_brands_selection_more_like_this
    }

    override fun onBindViewHolder(holder: BaseBrandViewHolder, position: Int) {
        when (holder) {
            is BrandViewHolder -> {
                // The first section has no header line above it
                holder.binding.view.visibility = if (position == 0) View.GONE else View.VISIBLE
            }
            is SeparatorViewHolder -> {
                // The cast holds because SeparatorViewHolder is created only for the
                // more-like-this layout, which getItemViewType returns only for MoreLikeThis
                // items.
                val element = getItem(position) as BrandItem.MoreLikeThis
                holder.binding.root.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so the bridge looks up the
                    // row's current slot even after the list has changed.
                    holder.listener?.onCategoryClicked(holder.bindingAdapterPosition, element.categoryName)
                }
            }
            is ShowMoreViewHolder -> {
                val element = getItem(position) as BrandItem.Brand
                holder.binding.root.setOnClickListener {
                    holder.listener?.onBrandClicked(element)
                }
                holder.binding.brandItemSelection.visibility =
                    if (element.following) View.VISIBLE else View.GONE
                holder.binding.brandItemText.text = element.name
                // The placeholder text shows exactly when imageUrl is empty, matching the branch
                // below that fills it with the initials instead of loading an image.
                holder.binding.brandItemImagePlaceholderText.visibility =
                    if (element.imageUrl.isNotEmpty()) View.GONE else View.VISIBLE
                if (element.imageUrl.isNotEmpty()) {
                    val view = holder.binding.brandItemImage
                    view.context.imageLoader.enqueue(
                        ImageRequest.Builder(view.context)
                            .data(element.imageUrl)
                            .target(view)
                            .build()
                    )
                } else {
                    holder.binding.brandItemImagePlaceholderText.text = element.brandInitials
                    val view = holder.binding.brandItemImage
                    // Clears any image a recycled holder may still show from an earlier brand.
                    view.setImageDrawable(null)
                    // A request without data replaces any pending request for this view.
                    view.context.imageLoader.enqueue(
                        ImageRequest.Builder(view.context).data(null).target(view).build()
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBrandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_brands_selection_separator ->
                BrandViewHolder(
                    ItemBrandsSelectionSeparatorBinding.bind(
                        inflater.inflate(
                            R.layout.item_brands_selection_separator,
                            parent,
                            false
                        )
                    )
                )
            R.layout.item_brands_selection_more_like_this ->
                SeparatorViewHolder(
                    ItemBrandsSelectionMoreLikeThisBinding.bind(
                        inflater.inflate(
                            R.layout.item_brands_selection_more_like_this,
                            parent,
                            false
                        )
                    ),
                    listener
                )
            else -> {
                // Any other view type, in practice the brand layout, gets a ShowMoreViewHolder.
                val binding = ItemBrandsSelectionBinding.bind(
                    inflater.inflate(R.layout.item_brands_selection, parent, false)
                )
                ShowMoreViewHolder(binding, listener)
            }
        }
    }

    /**
     * Rows are the same item when they are of one kind and share a key: categoryName for
     * separators and more-like-this rows, slug for brands; rows of different kinds never match.
     * For example, a brand whose following flag flips keeps its slug, so it is the same item with
     * changed contents and is rebound in place rather than removed and inserted.
     */
    class BrandDiffCallback : DiffUtil.ItemCallback<BrandItem>() {
        override fun areItemsTheSame(oldItem: BrandItem, newItem: BrandItem) =
            when {
                oldItem is BrandItem.BrandSeparator &&
                    newItem is BrandItem.BrandSeparator ->
                    oldItem.categoryName == newItem.categoryName
                oldItem is BrandItem.MoreLikeThis &&
                    newItem is BrandItem.MoreLikeThis ->
                    oldItem.categoryName == newItem.categoryName
                oldItem is BrandItem.Brand && newItem is BrandItem.Brand ->
                    oldItem.slug == newItem.slug
                else -> false
            }

        /**
         * Compares with ==, so any difference that BrandItem's equality sees triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: BrandItem, newItem: BrandItem) =
            oldItem == newItem
    }
}
