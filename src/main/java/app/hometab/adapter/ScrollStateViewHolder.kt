/*
 * Holders for the top-level home sections, each keyed for scroll-state saving by its bound item's
 * identifier. Every holder with a nested RecyclerView installs its own HomeFeedAdapter at
 * construction and registers that recycler with the shared RecyclerScrollStateManager, passing
 * itself as the ScrollKeyProvider. restoreScrollState then hands the recycler and this holder back
 * to the manager so it can look up the key. Because the key is read from item, item needs to be
 * set before a restore.
 */
package app.hometab.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.feed5.FeedItem
import app.feed5.HomeItem
import app.scroll.RecyclerScrollStateManager
import app.scroll.ScrollKeyProvider
import coil.load
import databinding.HomeItemAutomatedBinding
import databinding.HomeItemDynamicBinding
import databinding.HomeItemEditorialBinding
import databinding.HomeItemGridBinding
import databinding.HomeItemRankedBinding

/**
 * A [RecyclerView.ViewHolder] that saves and restores the scroll position
 * of its rendered items' [RecyclerView]
 */
sealed class ScrollStateViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout), ScrollKeyProvider {

    /**
     * Implementations pass their nested recycler, or null when there is none, together with
     * themselves as the key provider.
     */
    abstract fun restoreScrollState()

    class BannerViewHolder(
        val binding: HomeItemGridBinding,
        val itemBindingHelper: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.GridItem? = null

        // A holder with no adapter position yields null. Because toString() is applied after ?.,
        // an unset item gives the text "null" rather than a null key.
        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            // Passes null for the recycler, since this holder registers no nested list.
            itemBindingHelper.restoreScrollState(null, this)
        }


        companion object {
            /**
             * Loads the banner image with Coil and reports a tap with the same GridProduct; a null
             * listener makes taps do nothing.
             */
            fun bindImage(
                imageView: AppCompatImageView,
                bannerClickListener: ((FeedItem) -> Unit)?,
                bannerBanner: FeedItem.GridProduct
            ) {
                imageView.load(bannerBanner.image)
                imageView.setOnClickListener {
                    bannerClickListener?.invoke(bannerBanner)
                }
            }
        }
    }

    class HorizontalListViewHolder(
        val binding: HomeItemRankedBinding,
        val itemBindingHelper: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.RankedItem? = null

        /**
         * Created once per holder and reused on every rebind of this holder.
         */
        val feedAdapter = HomeFeedAdapter()

        /**
         * Registration runs once per holder, not once per bind, and passes this holder as the key
         * provider, so the key follows whichever item the holder currently has.
         */
        init {
            binding.itemRankedRecycler.adapter = feedAdapter
            itemBindingHelper.attachScrollListener(binding.itemRankedRecycler, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            itemBindingHelper.restoreScrollState(binding.itemRankedRecycler, this)
        }
    }

    /**
     * Same pattern as HorizontalListViewHolder, for an EditorialItem shown in itemBlockRecycler.
     */
    class RankedProductViewHolder(
        val binding: HomeItemEditorialBinding,
        val itemBindingHelper: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.EditorialItem? = null

        val feedAdapter = HomeFeedAdapter()

        init {
            binding.itemBlockRecycler.adapter = feedAdapter
            itemBindingHelper.attachScrollListener(binding.itemBlockRecycler, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            itemBindingHelper.restoreScrollState(binding.itemBlockRecycler, this)
        }
    }

    /**
     * Same pattern for an AutomatedItem shown in itemAutomatedRecycler.
     */
    class SectionViewHolder(
        val binding: HomeItemAutomatedBinding,
        val itemBindingHelper: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.AutomatedItem? = null

        val feedAdapter = HomeFeedAdapter()

        init {
            binding.itemAutomatedRecycler.adapter = feedAdapter
            itemBindingHelper.attachScrollListener(binding.itemAutomatedRecycler, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            itemBindingHelper.restoreScrollState(binding.itemAutomatedRecycler, this)
        }
    }

    /**
     * Same pattern for a DynamicItem shown in itemDynamicRecycler.
     */
    class ProductCardViewHolder(
        val binding: HomeItemDynamicBinding,
        val itemBindingHelper: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.DynamicItem? = null

        val feedAdapter = HomeFeedAdapter()

        init {
            binding.itemDynamicRecycler.adapter = feedAdapter
            itemBindingHelper.attachScrollListener(binding.itemDynamicRecycler, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            itemBindingHelper.restoreScrollState(binding.itemDynamicRecycler, this)
        }
    }
}
