/*
 * Displays a mixed list of separators, brand cards and "more like this" rows in a RecyclerView,
 * using each row's layout resource as its view type. onCreateViewHolder inflates that layout,
 * checks that every required child view exists, and hands the new holder whatever callback is
 * stored in onBrandSelected or onMoreLikeThisClicked at that moment. onBindViewHolder then fills
 * the holder from the item at its position. List updates go through ListAdapter, where
 * BrandDiffCallback matches rows by category name or slug, so rows that are still present are kept
 * instead of being rebuilt.
 */
package app.brands.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.MaterialRowBinding
import binding.ImageCardBinding
import binding.SwitchableBinding
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.brand.BrandInitials as BrandNameFormatter
import app.device.ViewFinder as ViewLookup

class BrandsAdapter(
    val brandNameFormatter: BrandNameFormatter
) : ListAdapter<RecommendedBrandItem, BrandsViewHolder>(
    BrandDiffCallback()
) {
    /**
     * Read only when a brand holder is created, so it must be set before the list is first shown;
     * later changes reach only holders created afterwards.
     */
    var onBrandSelected: ((RecommendedBrandItem.Brand) -> Unit)? = null

    /**
     * Receives the row's category name and its adapter position at click time; like
     * onBrandSelected, it is copied into each holder when that holder is created.
     */
    var onMoreLikeThisClicked: ((String, Int) -> Unit)? = null

    /**
     * Returns the layout resource for the row's kind, and onCreateViewHolder matches on that same
     * value to choose the layout and the holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecommendedBrandItem.Separator -> R.layout.item_brands_selection_separator
            is RecommendedBrandItem.Brand -> R.layout.item_brands_selection
            is RecommendedBrandItem.MoreLikeThis -> R.layout.item_brands_selection_more_like_this
        }
    }

    override fun onBindViewHolder(holder: BrandsViewHolder, position: Int) {
        when (holder) {
            is SeparatorViewHolder -> {
                // Hides the binding's view only when the separator is the first row.
                holder.binding.view.isGone = position == 0
            }

            is BrandViewHolder -> {
                val brand = getItem(position) as RecommendedBrandItem.Brand

                // The listener is replaced on every bind, so a recycled holder reports the brand
                // it shows now rather than the one it showed before.
                holder.binding.root.setOnClickListener {
                    holder.onSelected?.invoke(brand)
                }

                // The container shows only for followed brands, and the title text shows only when
                // the image URL is empty, where it serves as the fallback.
                holder.binding.imageContainer.isVisible = brand.following
                holder.binding.captionText.text = brand.name
                holder.binding.titleText.isVisible = brand.imageUrl.isEmpty()

                if (brand.imageUrl.isNotEmpty()) {
                    holder.binding.imageView.load(brand.imageUrl)
                } else {
                    // Cancels any pending load and clears the picture left by the previous brand.
                    holder.binding.imageView.load(null as String?)
                    val brandName = brand.name
                    // First letter of each word of the brand name
                    holder.binding.titleText.text = if (brandName.isNotBlank()) {
                        // Splits on single spaces and drops the empty pieces that repeated spaces
                        // leave; e.g. "Blue  Sky Co" gives "Blue", "", "Sky", "Co", keeps three
                        // words and yields "BSC". Letters keep their original case.
                        brandName.split(" ")
                            .filter { it.isNotBlank() }
                            .map { it.first() }
                            .joinToString("")
                    } else {
                        ""
                    }
                }
            }

            is MoreLikeThisViewHolder -> {
                val moreLikeThis = getItem(position) as RecommendedBrandItem.MoreLikeThis

                holder.binding.root.setOnClickListener {
                    // The position is read at click time because rows may have moved since
                    // binding; NO_POSITION means the holder is being removed, so the click is
                    // ignored.
                    val index = holder.bindingAdapterPosition
                    if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                    holder.onClick?.invoke(moreLikeThis.categoryName, index)
                }
            }
        }
    }

    /**
     * Each branch inflates without attaching to the parent, then looks up every child the binding
     * needs and throws with the resource name of the first one that is missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BrandsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (type) {
            R.layout.item_brands_selection_separator -> {
                val view = inflater.inflate(R.layout.item_brands_selection_separator, parent, false)
                val header = ViewLookup.findChildViewById(R.id.brandItemHeader, view)
                if (header == null) {
                    val resourceName = view.resources.getResourceName(R.id.brandItemHeader)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                SeparatorViewHolder(
                    SwitchableBinding(view as ConstraintLayout, header, 0)
                )
            }

            R.layout.item_brands_selection_more_like_this -> {
                val view = inflater.inflate(
                    R.layout.item_brands_selection_more_like_this,
                    parent,
                    false
                )
                // missingId moves forward each time a lookup succeeds, so after a failure it names
                // the view that was not found.
                var missingId = R.id.brandItemImageContainer
                val container =
                    ViewLookup.findChildViewById(R.id.brandItemImageContainer, view) as FrameLayout?
                if (container != null) {
                    missingId = R.id.brandItemMoreLikeThisText
                    val moreLikeThisText =
                        ViewLookup.findChildViewById(R.id.brandItemMoreLikeThisText, view) as MaterialTextView?
                    if (moreLikeThisText != null) {
                        val binding = MaterialRowBinding(3, container, view as ConstraintLayout, moreLikeThisText)
                        return MoreLikeThisViewHolder(binding, onClick = onMoreLikeThisClicked)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Any type other than the two above builds a brand card. E.g. if the image is
                // found but the container is not, missingId still holds brandItemImageContainer,
                // and that is the name reported.
                val view = inflater.inflate(R.layout.item_brands_selection, parent, false)
                var missingId = R.id.brandItemImageContainer
                val image = ViewLookup.findChildViewById(R.id.brandItemImage, view) as ShapeableImageView?
                if (image != null) {
                    if (ViewLookup.findChildViewById(R.id.brandItemImageContainer, view) as FrameLayout? != null) {
                        missingId = R.id.brandItemImagePlaceholderText
                        val placeholderText =
                            ViewLookup.findChildViewById(R.id.brandItemImagePlaceholderText, view) as MaterialTextView?
                        if (placeholderText != null) {
                            missingId = R.id.brandItemSelection
                            val selection =
                                ViewLookup.findChildViewById(R.id.brandItemSelection, view) as FrameLayout?
                            if (selection != null) {
                                missingId = R.id.brandItemSelectionCheckIcon
                                // The check icon must exist in the layout but is not kept in the
                                // binding.
                                if (ViewLookup.findChildViewById(R.id.brandItemSelectionCheckIcon, view) as AppCompatImageView? != null) {
                                    missingId = R.id.brandItemText
                                    val text =
                                        ViewLookup.findChildViewById(R.id.brandItemText, view) as MaterialTextView?
                                    if (text != null) {
                                        val binding = ImageCardBinding(
                                            view as ConstraintLayout,
                                            image,
                                            placeholderText,
                                            selection,
                                            text
                                        )
                                        // Passes the callback as it stands right now; see
                                        // onBrandSelected.
                                        return BrandViewHolder(binding, onBrandSelected)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.brandItemImage
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Lets ListAdapter work out the changes when a new list is submitted: areItemsTheSame decides
     * row identity, and areContentsTheSame decides whether a matched row must be bound again.
     */
    class BrandDiffCallback : DiffUtil.ItemCallback<RecommendedBrandItem>() {
        /**
         * Relies on the items' equals, so any difference it detects causes that row to be bound
         * again.
         */
        override fun areContentsTheSame(
            oldItem: RecommendedBrandItem,
            newItem: RecommendedBrandItem
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: RecommendedBrandItem,
            newItem: RecommendedBrandItem
        ): Boolean {
            // Rows of different kinds are never the same item, even if they share a category name.
            // E.g. a Separator and a MoreLikeThis both named "Shoes" compare false, while two
            // Brands with equal slugs match even if their names differ.
            return if (oldItem is RecommendedBrandItem.Separator && newItem is RecommendedBrandItem.Separator) {
                oldItem.categoryName == newItem.categoryName
            } else if (oldItem is RecommendedBrandItem.MoreLikeThis && newItem is RecommendedBrandItem.MoreLikeThis) {
                oldItem.categoryName == newItem.categoryName
            } else if (oldItem is RecommendedBrandItem.Brand && newItem is RecommendedBrandItem.Brand) {
                oldItem.slug == newItem.slug
            } else {
                false
            }
        }
    }
}
