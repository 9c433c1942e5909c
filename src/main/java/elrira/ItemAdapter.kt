/*
 * Serves one RecyclerView list in one of two modes, fixed when the adapter is built: address
 * search selections or brand feed entries. The public constructors choose the mode, the click
 * listener and the diff callback. The listener is stored as Any and cast back to the matching
 * interface when holders are built or bound. getItemViewType returns a layout resource ID, and
 * onCreateViewHolder switches on that same ID to inflate the layout, look up its child views and
 * wrap them in a binding and holder. onBindViewHolder fills in text, images and backgrounds from
 * the item and attaches click listeners that report it.
 */
package elrira

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.ContainerLabelBinding
import app.binding2.ViewContainerBinding
import addresssearch.SearchSelection
import brands.binding.RailBinding
import app.brand.BrandEntity
import app.callbacks.ViewListenerAdapter
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import diffing.DiffCallback
import brands.binding.BrandsBinding
import ui.binding.ViewContainer
import sales.feed.BrandClickListener
import sales.feed.SalesViewHolder
import app.ui.binding2.ViewGroupBinding

// type 0 lists address search items, any other type lists brand feed items
class ItemAdapter private constructor(
    val type: Int,
    val clickListener: Any,
    diffCallback: DiffUtil.ItemCallback<Any>
): ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Brand feed mode: type is 1, so every when in this class falls through to its else branch,
     * and the listener is later cast to BrandClickListener.
     */
    constructor(clickListener: BrandClickListener) : this(1, clickListener, DiffCallback(2))

    /**
     * Address search mode: type 0 selects the first branch of each when, and items are compared
     * with ItemDiffCallback, which requires every item to be a SearchSelection.
     */
    constructor(clickListener: ViewListenerAdapter) : this(0, clickListener, ItemViewHolder.ItemDiffCallback)

    /**
     * The view type is the layout ID itself, so onCreateViewHolder needs no separate mapping
     * table. The casts throw ClassCastException if an item does not belong to the adapter's mode.
     * Each inner when covers a sealed type, so it needs no else branch.
     */
    override fun getItemViewType(position: Int) = when (type) {
        0 -> when (getItem(position) as SearchSelection) {
            SearchSelection.BackSelection -> R.layout.item_add_address_manually
            is SearchSelection.Address -> R.layout.item_search_address
            is SearchSelection.Container -> R.layout.item_addresses_container
            SearchSelection.EnterManually -> R.layout.item_search_empty
        }
        else -> when (getItem(position) as BrandEntity) {
            is BrandEntity.BrandPlaceholder -> R.layout.item_add_more_feed
            is BrandEntity.Brand -> R.layout.item_brand_feed
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                // Views are inflated with attachToRoot false because RecyclerView adds holder
                // views to the parent itself.
                val layoutInflater = LayoutInflater.from(parent.context)
                when (viewType) {
                    R.layout.item_search_empty -> {
                        val view = layoutInflater.inflate(R.layout.item_search_empty, parent, false)
                        // A missing child view fails at once with a NullPointerException naming
                        // the resource, before any holder is built. Each of the four address
                        // layouts repeats this check for its own child.
                        val enterAddressManually = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.enterAddressManually)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.enterAddressManually)
                            )
                        // The root is cast to LinearLayoutCompat, the type the ItemViewHolder base
                        // requires, so a layout with a different root type throws
                        // ClassCastException here.
                        ItemViewHolder.EmptyViewHolder(
                            ViewGroupBinding(enterAddressManually, view as LinearLayoutCompat),
                            clickListener as ViewListenerAdapter
                        )
                    }
                    R.layout.item_search_address -> {
                        val view = layoutInflater.inflate(R.layout.item_search_address, parent, false)
                        val addressText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.addressText)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.addressText)
                            )
                        ItemViewHolder.AddressViewHolder(
                            ContainerLabelBinding(view as LinearLayoutCompat, addressText),
                            clickListener as ViewListenerAdapter
                        )
                    }
                    R.layout.item_add_address_manually -> {
                        val view = layoutInflater.inflate(R.layout.item_add_address_manually, parent, false)
                        val enterAddressManually = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.enterAddressManually)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.enterAddressManually)
                            )
                        ItemViewHolder.AddManuallyViewHolder(
                            ViewContainerBinding(enterAddressManually, view as LinearLayoutCompat),
                            clickListener as ViewListenerAdapter
                        )
                    }
                    R.layout.item_addresses_container -> {
                        val view = layoutInflater.inflate(R.layout.item_addresses_container, parent, false)
                        val addressText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.addressText)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.addressText)
                            )
                        // onBindViewHolder reads this binding's child as the address label and its
                        // root as the clickable row.
                        ItemViewHolder.ContainerViewHolder(
                            ViewContainer(1, addressText, view as LinearLayoutCompat),
                            clickListener as ViewListenerAdapter
                        )
                    }
                    else -> throw IllegalArgumentException("unknown viewType: $viewType")
                }
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The "add more" tile is handled first and returns early. Any other view type must
                // then be item_brand_feed, or the method throws IllegalArgumentException.
                if (viewType == R.layout.item_add_more_feed) {
                    val view = layoutInflater.inflate(R.layout.item_add_more_feed, parent, false)
                    // missingId keeps the image ID when the image is absent. It becomes the
                    // placeholder ID only after the image is found but the placeholder is not, so
                    // the message names the view that is actually missing.
                    var missingId = R.id.salesFeedAddMoreItemImage
                    val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.salesFeedAddMoreItemImage)
                    if (image != null) {
                        val layout = view as FrameLayout
                        val placeholder = ViewBindings.findChildViewById<AppCompatImageView>(
                            view, R.id.salesFeedAddMoreItemImagePlaceholderText
                        )
                        if (placeholder != null) {
                            // The FrameLayout root is passed for two of BrandsBinding's
                            // parameters. onBindViewHolder later attaches the click listener
                            // through the binding's container.
                            return SalesViewHolder.BrandViewHolder(BrandsBinding(layout, image, layout, placeholder))
                        }
                        missingId = R.id.salesFeedAddMoreItemImagePlaceholderText
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                if (viewType != R.layout.item_brand_feed) {
                    throw IllegalArgumentException("Invalid viewType $viewType")
                }
                val view = layoutInflater.inflate(R.layout.item_brand_feed, parent, false)
                // missingId moves forward just before each lookup, so the thrown message names the
                // first absent view. Example: the image and container are found but the
                // placeholder is not, so missingId was last set to the placeholder ID and that
                // name is reported.
                var missingId = R.id.brandCarouselFeedBrandItemImage
                val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.brandCarouselFeedBrandItemImage)
                if (image != null) {
                    missingId = R.id.brandCarouselFeedBrandItemImageContainer
                    val container = ViewBindings.findChildViewById<FrameLayout>(
                        view, R.id.brandCarouselFeedBrandItemImageContainer
                    )
                    if (container != null) {
                        missingId = R.id.brandCarouselFeedBrandItemImagePlaceholderText
                        val placeholder = ViewBindings.findChildViewById<MaterialTextView>(
                            view, R.id.brandCarouselFeedBrandItemImagePlaceholderText
                        )
                        if (placeholder != null) {
                            missingId = R.id.brandCarouselFeedBrandItemText
                            val text = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.brandCarouselFeedBrandItemText)
                            if (text != null) {
                                return SalesViewHolder.RailViewHolder(
                                    RailBinding(view as LinearLayout, image, container, placeholder, text)
                                )
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null; a successful path
                // returns from the innermost block.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // The smart cast lets the when below test each sealed subclass. The item at this
                // position is then cast to the matching SearchSelection, which relies on
                // getItemViewType having chosen the holder from that same item.
                holder as ItemViewHolder
                when (holder) {
                    is ItemViewHolder.EmptyViewHolder -> {
                        val item = getItem(position) as SearchSelection.EnterManually
                        (holder.binding.overlayView as MaterialTextView).setOnClickListener {
                            holder.onSearchItemClickListener.onSearchItemClick(item)
                        }
                    }
                    is ItemViewHolder.AddressViewHolder -> {
                        val item = getItem(position) as SearchSelection.Address
                        // The label is rewritten on each bind because a recycled holder still
                        // shows the previous address.
                        holder.binding.label.text = item.text
                        holder.binding.container.setOnClickListener {
                            holder.onSearchItemClickListener.onSearchItemClick(item)
                        }
                    }
                    is ItemViewHolder.AddManuallyViewHolder -> {
                        val item = getItem(position) as SearchSelection.BackSelection
                        (holder.binding.root as LinearLayoutCompat).setOnClickListener {
                            holder.onSearchItemClickListener.onSearchItemClick(item)
                        }
                    }
                    is ItemViewHolder.ContainerViewHolder -> {
                        val item = getItem(position) as SearchSelection.Container
                        (holder.binding.child as MaterialTextView).text = item.text
                        (holder.binding.root as LinearLayoutCompat).setOnClickListener {
                            holder.onSearchItemClickListener.onSearchItemClick(item)
                        }
                    }
                }
            }
            else -> {
                // The placeholder tile reads no item from the list. It always reports
                // BrandEntity.BrandPlaceholder together with its position.
                if (holder is SalesViewHolder.BrandViewHolder) {
                    val listener = clickListener as BrandClickListener
                    (holder.binding.container as FrameLayout).setOnClickListener {
                        // The position is read at click time rather than bind time, because later
                        // list updates can move the holder without rebinding it. NO_POSITION means
                        // the holder is no longer backed by the list, so the click is ignored.
                        val currentPosition = holder.bindingAdapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            listener.onBrandClick(BrandEntity.BrandPlaceholder, currentPosition)
                        }
                    }
                } else {
                    holder as SalesViewHolder.RailViewHolder
                    val brand = getItem(position) as BrandEntity.Brand
                    val listener = clickListener as BrandClickListener
                    holder.binding.brandCarouselFeedBrandItemText.text = brand.name
                    // Visibility is set on every bind because holders are recycled: a brand with
                    // an image must hide initials that a previous brand may have left visible. The
                    // initials text is updated only when it is about to be shown.
                    holder.binding.brandCarouselFeedBrandItemImagePlaceholderText.visibility =
                        if (brand.imageUrl.isEmpty()) View.VISIBLE else View.GONE
                    if (brand.imageUrl.isNotEmpty()) {
                        (holder.binding.brandCarouselFeedBrandItemImage as ShapeableImageView).load(brand.imageUrl)
                    } else {
                        // Cancels any pending load and clears the picture left by the previous brand.
                        (holder.binding.brandCarouselFeedBrandItemImage as ShapeableImageView).load(null as String?)
                        holder.binding.brandCarouselFeedBrandItemImagePlaceholderText.text = brand.brandInitials
                    }
                    // States 1..3 pick the container's stroke drawable (1 unselected, 3 selected).
                    // Any other state throws.
                    val background = when (brand.state) {
                        1 -> R.drawable.rounded_white_circle_with_stroke
                        2 -> R.drawable.rounded_white_circle_with_stroke_red
                        3 -> R.drawable.rounded_white_circle_with_stroke_black
                        else -> throw NoWhenBranchMatchedException()
                    }
                    (holder.binding.brandCarouselFeedBrandItemImageContainer as FrameLayout).background =
                        ContextCompat.getDrawable((holder.binding.root as LinearLayout).context, background)
                    (holder.binding.root as LinearLayout).setOnClickListener {
                        val currentPosition = holder.bindingAdapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            listener.onBrandClick(brand, currentPosition)
                        }
                    }
                }
            }
        }
    }
}
