/*
 * Sealed view holders for the wishlist list, each built on a binding with a ConstraintLayout root:
 * the product holder keeps its binding for the adapter to fill, and the header holder keeps none.
 */
package wishlist.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.garrebex.databinding.ItemWishListDetailBinding
import com.dalterel.garrebex.databinding.ItemWishlistRelatedProductsHeaderBinding

sealed class WishlistViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {

    class ProductViewHolder(val binding: ItemWishListDetailBinding) : WishlistViewHolder(binding.root)
    class RelatedProductsHeaderViewHolder(binding: ItemWishlistRelatedProductsHeaderBinding) : WishlistViewHolder(binding.root)
}
