/*
 * Turns a list of HomeItem sections into a RecyclerView, giving each section subtype one of five
 * layouts. Each section binds its header views and, for four of the five layouts, a nested
 * feedAdapter of FeedItems. Data flows from submitList through getItemViewType, which fixes a
 * numeric type, to onCreateViewHolder, which inflates the matching binding, and then to the
 * three-argument onBindViewHolder, which casts the holder and item to match. SubItemsContent
 * payloads let a changed section refresh only its inner list. The callback properties are read at
 * bind time and handed to click listeners and nested adapters, so rows bound before a property is
 * set keep the old value until rebound.
 */
package app.hometab.adapter

import android.animation.LayoutTransition
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import coil.load
import app.feed5.FeedItem
import app.feed5.HomeItem
import app.feed5.SubItemsContent
import com.dalterel.lystapp.R
import databinding.HomeItemAutomatedBinding
import databinding.HomeItemDynamicBinding
import databinding.HomeItemEditorialBinding
import databinding.HomeItemGridBinding
import databinding.HomeItemRankedBinding
import app.scroll.RecyclerScrollStateManager

/**
 * The RecyclerScrollStateManager is handed to the constructor of every holder created here.
 */
class HomeTabAdapter(val itemBindingHelper: RecyclerScrollStateManager) :
    ListAdapter<HomeItem, ScrollStateViewHolder>(ProductItemDiffCallback) {

    // Invoked once, when the last item is bound, to request the next page
    var onLoadMore: (() -> Unit)? = null
    /**
     * Becomes each nested feedAdapter's clickHandler and, in grid sections, is passed to bindImage
     * for every product image.
     */
    var impressionHelper: ((FeedItem) -> Unit)? = null
    /**
     * Called with the whole section when its root view or header button is clicked; grid sections
     * never use it.
     */
    var navigator: ((HomeItem) -> Unit)? = null
    /**
     * Becomes the nested feedAdapter's pinHandler.
     */
    var analyticsTracker: ((FeedItem) -> Unit)? = null
    /**
     * Becomes the nested feedAdapter's pinLongClickHandler.
     */
    var productCallback: ((FeedItem) -> Unit)? = null
    /**
     * Guards onLoadMore: it is set true before the call and checked on every bind, so binding the
     * last item again requests nothing while it stays true.
     */
    var isLoadingMore = false

    /**
     * These numbers must match the cases in onCreateViewHolder; the when has no else, so a new
     * HomeItem subtype won't compile until it gets a number here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HomeItem.DynamicItem -> 1
            is HomeItem.EditorialItem -> 2
            is HomeItem.AutomatedItem -> 3
            is HomeItem.RankedItem -> 4
            is HomeItem.GridItem -> 5
        }
    }

    override fun onBindViewHolder(holder: ScrollStateViewHolder, position: Int, payloads: List<Any>) {
        // With 10 items, binding position 9 sets the flag and calls onLoadMore, and later binds of
        // position 9 skip the call while the flag holds. This check runs before any view is bound,
        // for every holder type.
        if (!isLoadingMore && position == itemCount - 1) {
            isLoadingMore = true
            onLoadMore?.invoke()
        }
        // Only the first SubItemsContent payload counts; an empty payload list falls back to
        // NoSubItems, which rebinds the header views as well.
        val subListPayload: SubItemsContent = payloads.filterIsInstance<SubItemsContent>().firstOrNull()
            ?: SubItemsContent.NoSubItems

        when (holder) {
            is ScrollStateViewHolder.ProductCardViewHolder -> {
                // The cast holds because viewType 1 both comes from DynamicItem and creates this
                // holder; changing only one side of that mapping throws ClassCastException here.
                val item = getItem(position) as HomeItem.DynamicItem
                // The callbacks are copied into locals, so the listeners set below keep the values
                // current at this bind.
                val clickNavigator = navigator
                val impression = impressionHelper
                val pinClick = analyticsTracker
                val menuListener = productCallback
                holder.item = item

                // A SubItems payload swaps only the nested list and leaves the title, subtitle and
                // animation as they were.
                when(subListPayload) {
                    SubItemsContent.NoSubItems -> {
                        holder.binding.itemBlockTitle.apply {
                            // The title text and the Lottie animation exclude each other: a
                            // non-null titleAnimationResource hides the text and shows the
                            // animation.
                            visibility = if (item.titleAnimationResource == null) View.VISIBLE else View.GONE
                            text = item.title
                        }
                        holder.binding.itemBlockSubtitle.text = item.context.text
                        holder.binding.itemBlockLottieAnimation.apply {
                            visibility = if (item.titleAnimationResource != null) View.VISIBLE else View.GONE
                        }
                        item.titleAnimationResource?.let { resourceId ->
                            holder.binding.itemBlockLottieAnimation.setAnimation(resourceId)
                        }
                        holder.binding.madeForYouTitle.visibility = if (item.showMadeForYou) View.VISIBLE else View.GONE
                        holder.binding.itemBlockUsername.apply {
                            // Hidden when userName is null or empty; the formatted text is set
                            // either way.
                            visibility = if (item.userName.isNullOrEmpty()) View.GONE else View.VISIBLE
                            text = context.getString(R.string.home_editorial_user_name, item.userName)
                        }
                        holder.feedAdapter.submitList(item.items)
                    }
                    is SubItemsContent.SubItems -> {
                        holder.feedAdapter.submitList(subListPayload.items)
                    }
                }
                // The root and the button report the same section item, the one captured at this
                // bind.
                holder.binding.root.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                holder.binding.itemDynamicButton.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                // Set CallbackAdapter on feedAdapter
                holder.feedAdapter.let {
                    it.clickHandler = impression
                    it.pinHandler = pinClick
                    it.pinLongClickHandler = menuListener
                }
                // Called last, after submitList, with the nested recycler that this holder type
                // owns.
                holder.itemBindingHelper.restoreScrollState(holder.binding.itemDynamicRecycler, holder)
            }
            is ScrollStateViewHolder.RankedProductViewHolder -> {
                // Editorial items reach RankedProductViewHolder through viewType 2.
                val item = getItem(position) as HomeItem.EditorialItem
                val clickNavigator = navigator
                val impression = impressionHelper
                val pinClick = analyticsTracker
                val menuListener = productCallback
                holder.item = item

                when(subListPayload) {
                    SubItemsContent.NoSubItems -> {
                        holder.binding.itemBlockTitle.text = item.title
                        holder.binding.itemBlockSubtitleHeader.text = item.title
                        // The context title shows only when context.text is non-null; otherwise it
                        // is hidden, so a recycled row doesn't show the previous section's text.
                        item.context.text?.let {
                            holder.binding.itemBlockContextTitle.apply {
                                text = it
                                visibility = View.VISIBLE
                            }
                        } ?: run { holder.binding.itemBlockContextTitle.visibility = View.GONE }
                        holder.binding.homeItemImage.apply {
                            // Hidden when coverImage is null.
                            visibility = if (item.coverImage != null) View.VISIBLE else View.GONE
                            load(item.coverImage)
                        }
                        holder.feedAdapter.submitList(item.items)
                    }
                    is SubItemsContent.SubItems -> {
                        holder.feedAdapter.submitList(subListPayload.items)
                    }
                }
                // The subtitle is bound outside the payload switch, so partial binds also rebind
                // it; a null or blank subtitle hides the view.
                holder.binding.itemBlockSubtitle.apply {
                    visibility = if (!item.subtitle.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                item.subtitle?.let {
                    holder.binding.itemBlockSubtitle.apply {
                        // Each bind resets the subtitle to collapsed: two lines ending in an
                        // ellipsis.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        text = it

                        val container: ViewGroup = holder.binding.containerSubtitle
                        val myTransition = container.layoutTransition
                        // CHANGING is off while the text is set, so binding doesn't animate the
                        // container's size. It is turned back on only inside the click handler, so
                        // the user's expand or collapse does animate.
                        myTransition.disableTransitionType(LayoutTransition.CHANGING)

                        setOnClickListener {
                            myTransition.enableTransitionType(LayoutTransition.CHANGING)
                            // Int.MAX_VALUE marks the expanded state: a click at 2 lines expands
                            // with no ellipsis, and a second click returns to 2 lines with END.
                            if (maxLines == Int.MAX_VALUE) {
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                            } else {
                                maxLines = Int.MAX_VALUE
                                ellipsize = null
                            }
                        }
                    }
                }

                holder.binding.root.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                holder.binding.itemBlockEditorialShopButton.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                // Set CallbackAdapter on feedAdapter
                holder.feedAdapter.let {
                    it.clickHandler = impression
                    it.pinHandler = pinClick
                    it.pinLongClickHandler = menuListener
                }
                holder.itemBindingHelper.restoreScrollState(holder.binding.itemBlockRecycler, holder)
            }
            is ScrollStateViewHolder.SectionViewHolder -> {
                // Automated sections bind only a title and the nested list.
                val item = getItem(position) as HomeItem.AutomatedItem
                val clickNavigator = navigator
                val impression = impressionHelper
                val pinClick = analyticsTracker
                val menuListener = productCallback
                holder.item = item

                when(subListPayload) {
                    SubItemsContent.NoSubItems -> {
                        holder.binding.itemBlockTitle.text = item.title
                        holder.feedAdapter.submitList(item.items)
                    }
                    is SubItemsContent.SubItems -> {
                        holder.feedAdapter.submitList(subListPayload.items)
                    }
                }
                holder.binding.root.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                holder.binding.itemAutomatedButton.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                // Set CallbackAdapter on feedAdapter
                holder.feedAdapter.let {
                    it.clickHandler = impression
                    it.pinHandler = pinClick
                    it.pinLongClickHandler = menuListener
                }
                holder.itemBindingHelper.restoreScrollState(holder.binding.itemAutomatedRecycler, holder)
            }
            is ScrollStateViewHolder.HorizontalListViewHolder -> {
                // Ranked sections add a cover image, hidden when image is null.
                val item = getItem(position) as HomeItem.RankedItem
                val clickNavigator = navigator
                val impression = impressionHelper
                val pinClick = analyticsTracker
                val menuListener = productCallback
                holder.item = item

                when(subListPayload) {
                    SubItemsContent.NoSubItems -> {
                        holder.binding.itemRankedTitle.text = item.title
                        holder.binding.itemRankedCoverImage.apply {
                            visibility = if (item.image != null) View.VISIBLE else View.GONE
                            load(item.image)
                        }
                        holder.feedAdapter.submitList(item.items)
                    }
                    is SubItemsContent.SubItems -> {
                        holder.feedAdapter.submitList(subListPayload.items)
                    }
                }
                holder.binding.root.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                holder.binding.itemRankedButton.setOnClickListener {
                    clickNavigator?.invoke(item)
                }
                // Set CallbackAdapter on feedAdapter
                holder.feedAdapter.let {
                    it.clickHandler = impression
                    it.pinHandler = pinClick
                    it.pinLongClickHandler = menuListener
                }
                holder.itemBindingHelper.restoreScrollState(holder.binding.itemRankedRecycler, holder)
            }
            is ScrollStateViewHolder.BannerViewHolder -> {
                // Grid sections have no nested feedAdapter and no restoreScrollState call; their
                // products fill six fixed image slots.
                val item = getItem(position) as HomeItem.GridItem
                // This local holds impressionHelper, not navigator, and it is what bindImage
                // receives for every slot.
                val clickNavigator = impressionHelper
                holder.item = item

                holder.binding.itemTitle.text = item.title
                holder.binding.itemSubtitle.text = item.subtitle

                // Entries that aren't GridProduct are dropped before slots are assigned, so the
                // indices count products only.
                val products: List<FeedItem.GridProduct> = item.items
                    .filterIsInstance<FeedItem.GridProduct>()

                // Bind products to the image views in list order
                products.forEachIndexed { index, product ->
                    when (index) {
                        // Index 0 goes to the hero image and 1 to 5 to the product images; a
                        // seventh or later product matches no case and isn't shown.
                        0 -> ScrollStateViewHolder.BannerViewHolder.bindImage(holder.binding.heroImage, clickNavigator, product)
                        1 -> ScrollStateViewHolder.BannerViewHolder.bindImage(holder.binding.productImage1, clickNavigator, product)
                        2 -> ScrollStateViewHolder.BannerViewHolder.bindImage(holder.binding.productImage2, clickNavigator, product)
                        3 -> ScrollStateViewHolder.BannerViewHolder.bindImage(holder.binding.productImage3, clickNavigator, product)
                        4 -> ScrollStateViewHolder.BannerViewHolder.bindImage(holder.binding.productImage4, clickNavigator, product)
                        5 -> ScrollStateViewHolder.BannerViewHolder.bindImage(holder.binding.productImage5, clickNavigator, product)
                    }
                }
                // Slots without a product are cleared so that they show no image and take no clicks
                listOf(holder.binding.heroImage, holder.binding.productImage1, holder.binding.productImage2,
                    holder.binding.productImage3, holder.binding.productImage4, holder.binding.productImage5)
                    .drop(products.size).forEach {
                        // drop(products.size) keeps only the empty trailing slots: with 4
                        // products, productImage4 and productImage5 are cleared, and with six or
                        // more, none are.
                        it.load(null)
                        it.setOnClickListener(null)
                    }

            }
        }
    }

    override fun onBindViewHolder(holder: ScrollStateViewHolder, position: Int) {
        // Full binds pass NoSubItems explicitly, so every header view is set and not just the
        // nested list.
        onBindViewHolder(holder, position, listOf(SubItemsContent.NoSubItems))
    }

    /**
     * Each holder receives the adapter's itemBindingHelper; an unknown viewType throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollStateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> { // Dynamic
                val binding = HomeItemDynamicBinding.inflate(inflater, parent, false)
                ScrollStateViewHolder.ProductCardViewHolder(binding, itemBindingHelper)
            }
            2 -> { // Editorial
                val binding = HomeItemEditorialBinding.inflate(inflater, parent, false)
                ScrollStateViewHolder.RankedProductViewHolder(binding, itemBindingHelper)
            }
            3 -> { // Automated
                val binding = HomeItemAutomatedBinding.inflate(inflater, parent, false)
                ScrollStateViewHolder.SectionViewHolder(binding, itemBindingHelper)
            }
            4 -> { // Ranked
                val binding = HomeItemRankedBinding.inflate(inflater, parent, false)
                ScrollStateViewHolder.HorizontalListViewHolder(binding, itemBindingHelper)
            }
            5 -> { // Grid
                val binding = HomeItemGridBinding.inflate(inflater, parent, false)
                ScrollStateViewHolder.BannerViewHolder(binding, itemBindingHelper)
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    override fun onViewRecycled(holder: ScrollStateViewHolder) {
        super.onViewRecycled(holder)
        // The holder's no-argument restoreScrollState runs after the base class has handled the
        // recycle.
        holder.restoreScrollState()
    }
}
