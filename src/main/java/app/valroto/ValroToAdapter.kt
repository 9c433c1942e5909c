/*
 * Renders a list of FeedItem variants in a RecyclerView with one view type per variant, while
 * ListAdapter and ValroToDiffCallback work out the updates. getItemViewType maps each variant to a
 * code from 1 to 6. onCreateViewHolder inflates the layout for that code and wraps it in a binding
 * plus the matching callback. onBindViewHolder fills the views from the item and wires clicks to
 * that callback. All six lateinit callbacks must be assigned before the first holder is created,
 * and the codes in getItemViewType and onCreateViewHolder must stay in step.
 */
package app.valroto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import binding.SwitchableBinding
import brandclick.HomeBrandsCallback
import categoryclick.HomeCategoryCallback
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import discoverclick.HomeDiscoverCallback
import app.feed3.FeedItem
import headerclick.HomeHeaderCallback
import newinclick.HomeNewInCallback
import app.binding3.MaterialRowBinding
import salesclick.HomeSalesCallback
import app.valroto.ValroToViewHolder.BrandViewHolder
import app.valroto.ValroToViewHolder.CategoryViewHolder
import app.valroto.ValroToViewHolder.DiscoverBrandsViewHolder
import app.valroto.ValroToViewHolder.HeaderViewHolder
import app.valroto.ValroToViewHolder.NewInViewHolder
import app.valroto.ValroToViewHolder.SalesViewHolder
import app.ui.binding.BrandLetterBinding
import app.ui.binding.SearchBannerBinding
import app.device.ViewFinder

class ValroToAdapter : ListAdapter<FeedItem, ValroToViewHolder>(
    ValroToDiffCallback()
) {
    /**
     * Each callback is captured by a view holder when it is created, so reassigning a field later
     * reaches only holders created afterwards.
     */
    lateinit var salesCallback: HomeSalesCallback
    lateinit var newInCallback: HomeNewInCallback
    lateinit var categoryCallback: HomeCategoryCallback
    lateinit var brandCallback: HomeBrandsCallback
    lateinit var discoverCallback: HomeDiscoverCallback
    lateinit var headerCallback: HomeHeaderCallback

    /**
     * The when has no else branch, so the listed variants must cover every FeedItem subtype; for
     * example a BrandItem yields 4, which onCreateViewHolder turns into a BrandViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FeedItem.Header -> 1
        is FeedItem.Sales -> 2
        is FeedItem.NewIn -> 3
        is FeedItem.BrandsItem.BrandItem -> 4
        is FeedItem.BrandsItem.DiscoverBrands -> 5
        is FeedItem.Category -> 6
    }

    override fun onBindViewHolder(holder: ValroToViewHolder, position: Int) {
        // Dispatch is on the holder's class rather than on the item, so each getItem cast relies
        // on onCreateViewHolder having paired every view type with its holder class; a mismatch
        // throws ClassCastException.
        when (holder) {
            is HeaderViewHolder -> {
                val header = getItem(position) as FeedItem.Header
                holder.binding.title.text = header.title
                (holder.binding.icon as MaterialTextView).text = header.action
                // Listeners are set on every bind, replacing the previous item's listener so the
                // callback receives the current header.
                holder.binding.icon.setOnClickListener {
                    holder.callback(header)
                }
            }
            is SalesViewHolder -> {
                val sale = getItem(position) as FeedItem.Sales
                // Only the sales branch clears the banner image foreground.
                holder.binding.bannerImage.foreground = null
                (holder.binding.bannerImage as ShapeableImageView).load(sale.imageUrl)
                // A null, empty or whitespace-only title is hidden, but its text is still
                // assigned, so a recycled view never shows an old item's text.
                holder.binding.bannerTitle.isVisible = !sale.title.isNullOrBlank()
                (holder.binding.bannerTitle as MaterialTextView).text = sale.title
                holder.binding.bannerSubtitle.isVisible = !sale.subtitle.isNullOrBlank()
                holder.binding.bannerSubtitle.text = sale.subtitle
                holder.binding.root.setOnClickListener {
                    // Sales and new-in callbacks take no argument, so the click does not say which
                    // banner was tapped.
                    holder.callback()
                }
            }
            is NewInViewHolder -> {
                val newIn = getItem(position) as FeedItem.NewIn
                (holder.binding.bannerImage as ShapeableImageView).load(newIn.imageUrl)
                holder.binding.bannerTitle.isVisible = !newIn.title.isNullOrBlank()
                (holder.binding.bannerTitle as MaterialTextView).text = newIn.title
                holder.binding.bannerSubtitle.isVisible = !newIn.subtitle.isNullOrBlank()
                holder.binding.bannerSubtitle.text = newIn.subtitle
                holder.binding.root.setOnClickListener {
                    holder.callback()
                }
            }
            is BrandViewHolder -> {
                // For a brand item only the image is bound, and the whole row is the click target
                // that passes the item on.
                val brand = getItem(position) as FeedItem.BrandsItem.BrandItem
                (holder.binding.brandLetter as ShapeableImageView).load(brand.imageUrl)
                holder.binding.root.setOnClickListener {
                    holder.callback(brand)
                }
            }
            is DiscoverBrandsViewHolder -> {
                val brand = getItem(position) as FeedItem.BrandsItem.DiscoverBrands
                holder.binding.title.text = brand.title
                // The discover row's click target is binding.layout, and its callback gets no
                // item.
                holder.binding.layout.setOnClickListener {
                    holder.callback()
                }
            }
            is CategoryViewHolder -> {
                // The text shown comes from label, while ValroToDiffCallback matches categories on
                // value.
                val category = getItem(position) as FeedItem.Category
                (holder.binding.view as MaterialTextView).text = category.label
                holder.binding.layout.setOnClickListener {
                    holder.callback(category)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValroToViewHolder {
        // The inflater is taken from the parent's context, so the layouts pick up its theme.
        val inflater = LayoutInflater.from(parent.context)

        // Any code other than 1 to 6 reaches the else branch and throws IllegalStateException.
        return when (viewType) {
            1 -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val layout = inflater.inflate(R.layout.search_landing_item_header, parent, false)
                // Each required child is looked up by ID. A missing view throws a
                // NullPointerException naming the ID's resource, so a broken layout fails when the
                // holder is created instead of when it is bound.
                val title = ViewFinder.findChildViewById(R.id.header, layout) as MaterialTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + layout.resources.getResourceName(R.id.header)
                    )
                val viewAllButton = ViewFinder.findChildViewById(R.id.viewAllButton, layout) as MaterialTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + layout.resources.getResourceName(R.id.viewAllButton)
                    )
                val headerBinding = MaterialRowBinding(layout as ConstraintLayout, title, viewAllButton, 1)
                HeaderViewHolder(headerBinding, headerCallback)
            }
            2 -> {
                // Sales and new-in share the SearchBannerBinding layout; only the holder class and
                // callback differ, which keeps their bind branches apart.
                val binding = SearchBannerBinding.inflate(inflater, parent)
                SalesViewHolder(binding, salesCallback)
            }
            3 -> {
                val binding = SearchBannerBinding.inflate(inflater, parent)
                NewInViewHolder(binding, newInCallback)
            }
            4 -> {
                val layout = inflater.inflate(R.layout.search_landing_item_brand, parent, false)
                val brandImage = ViewFinder.findChildViewById(R.id.valroToBrandImage, layout) as ShapeableImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + layout.resources.getResourceName(R.id.valroToBrandImage)
                    )
                val brandBinding = BrandLetterBinding(2, brandImage, layout as ConstraintLayout)
                BrandViewHolder(brandBinding, brandCallback)
            }
            5 -> {
                val layout = inflater.inflate(R.layout.search_landing_item_brand_discover, parent, false)
                val discoverImage =
                    ViewFinder.findChildViewById(R.id.valroToBrandDiscoverImage, layout) as ShapeableImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                layout.resources.getResourceName(R.id.valroToBrandDiscoverImage)
                        )
                val discoverTitle =
                    ViewFinder.findChildViewById(R.id.valroToBrandDiscoverTitle, layout) as MaterialTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                layout.resources.getResourceName(R.id.valroToBrandDiscoverTitle)
                        )
                val discoverBinding = MaterialRowBinding(4, discoverImage, layout as ConstraintLayout, discoverTitle)
                DiscoverBrandsViewHolder(discoverBinding, discoverCallback)
            }
            6 -> {
                val layout = inflater.inflate(R.layout.search_landing_item_category, parent, false)
                val categoryTitle = ViewFinder.findChildViewById(R.id.categoryTitle, layout) as MaterialTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + layout.resources.getResourceName(R.id.categoryTitle)
                    )
                val categoryBinding = SwitchableBinding(layout as ConstraintLayout, categoryTitle, 1)
                CategoryViewHolder(categoryBinding, categoryCallback)
            }
            else -> throw IllegalStateException("Unknown ViewType $viewType")
        }
    }
}
