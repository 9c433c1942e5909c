/*
 * Sizes wishlist grid cells: the related-products header row takes two spans and every other row
 * takes one.
 */
package app.wishlist.observe

import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.garrebex.wishlist.view.WishlistFragment

internal class WishlistSpanSizeLookup(private val fragment: WishlistFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The header is recognised by its view type, which equals its layout resource id.
        return if (fragment.adapter.getItemViewType(position) == R.layout.item_wishlist_related_products_header) 2 else 1
    }
}
