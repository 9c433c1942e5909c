package app.discovery.details

import androidx.recyclerview.widget.GridLayoutManager
import app.heroimage.DiscoveryItem
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment

/**
 * Returns span size based on [DiscoveryItem]'s type using GridLayoutManager.
 */
internal class DiscoverySpanSizeLookup(private val fragment: DiscoveryDetailsFragment) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {

        // position must be valid in adapter.currentList. Only product cards take one span; every
        // other item takes two.
        return when (fragment.adapter.currentList[position]) {
            is DiscoveryItem.HeaderItem -> 2
            is DiscoveryItem.RankedCard -> 2
            is DiscoveryItem.ImageCard -> 2
            is DiscoveryItem.ProductCard -> 1
            DiscoveryItem.EmptyItem -> 2
        }
    }
}
