package app.hometab.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.feed5.FeedItem
import app.feed5.HomeItem
import app.scroll.RecyclerScrollStateManager
import app.scroll.ScrollKeyProvider
import app.transport.db.CallbackAdapter
import app.ui.bindings.BannerBinding
import app.ui.bindings.EmptyStateBinding
import app.ui.bindings.ErrorStateBinding
import app.ui.bindings.HorizontalListBinding
import app.ui.bindings.ProductDetailBinding
import coil.load

/**
 * A [RecyclerView.ViewHolder] that saves and restores the scroll position
 * of its rendered items' [RecyclerView]
 */
sealed class ScrollStateViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout), ScrollKeyProvider {

    /**
     * Reapplies the saved scroll position of this holder's nested list under its scroll key.
     */
    abstract fun restoreScrollState()

    class BannerViewHolder(
        val binding: BannerBinding,
        val scrollStateManager: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.GridItem? = null

        // A holder without an adapter position has no key. Otherwise the key is the bound item's
        // identifier as text.
        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            // No nested list is passed for the banner holder.
            scrollStateManager.restoreScrollState(null, this)
        }


        companion object {
            /**
             * Loads the image with Coil and forwards clicks to the listener. With a null listener,
             * the click does nothing.
             */
            fun bindImage(
                imageView: AppCompatImageView,
                bannerClickListener: CallbackAdapter?,
                bannerBanner: FeedItem.GridProduct
            ) {
                imageView.load(bannerBanner.image)
                imageView.setOnClickListener {
                    bannerClickListener?.onItemSelected(bannerBanner)
                }
            }
        }
    }

    class HorizontalListViewHolder(
        val binding: HorizontalListBinding,
        val scrollStateManager: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.RankedItem? = null

        /**
         * Each holder owns one nested adapter, created with the holder and reused across binds.
         */
        val adapter = HomeFeedAdapter()

        init {
            binding.list.adapter = adapter
            // This runs in init, so the listener is attached once per holder rather than once per
            // bind.
            scrollStateManager.attachScrollListener(binding.list, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            scrollStateManager.restoreScrollState(binding.list, this)
        }
    }

    class RankedProductViewHolder(
        val binding: ProductDetailBinding,
        val scrollStateManager: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.EditorialItem? = null

        val adapter = HomeFeedAdapter()

        init {
            binding.actionView.adapter = adapter
            scrollStateManager.attachScrollListener(binding.actionView, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            scrollStateManager.restoreScrollState(binding.actionView, this)
        }
    }

    class SectionViewHolder(
        val binding: EmptyStateBinding,
        val scrollStateManager: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.AutomatedItem? = null

        val adapter = HomeFeedAdapter()

        init {
            (binding.recyclerView as RecyclerView).adapter = adapter
            scrollStateManager.attachScrollListener(binding.recyclerView as RecyclerView, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            scrollStateManager.restoreScrollState(binding.recyclerView as RecyclerView, this)
        }
    }

    class ProductCardViewHolder(
        val binding: ErrorStateBinding,
        val scrollStateManager: RecyclerScrollStateManager
    ): ScrollStateViewHolder(binding.root) {
        var item: HomeItem.DynamicItem? = null

        val adapter = HomeFeedAdapter()

        init {
            binding.recyclerView.adapter = adapter
            scrollStateManager.attachScrollListener(binding.recyclerView, this)
        }

        override fun getScrollKey(): String? {
            return if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                item?.identifier.toString()
            } else null
        }

        override fun restoreScrollState() {
            scrollStateManager.restoreScrollState(binding.recyclerView, this)
        }
    }
}
