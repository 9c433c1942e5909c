/*
 * Shows brand search results in a RecyclerView as three kinds of row: a header, top results with
 * an image, name and type, and other results with only a name. getItemViewType gives each entry
 * its variant's layout id. onCreateViewHolder inflates that layout, checks its required child
 * views and wraps them in a binding and holder. onBindViewHolder then fills the holder from the
 * entry at the same position. The two constructor callbacks are handed to the holders at creation
 * and run with the bound entry when a row is tapped.
 */
package search.brands2

import app.device.ViewFinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.binding.ImageTextBinding
import app.binding.TitleTextBinding
import app.filters.ui.ItemDiffCallback
import app.ui.binding.LayoutBinding
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import search.SearchBrandsEntry

class SearchBrandsAdapter(
    val onTopResultClicked: (SearchBrandsEntry.SearchBrandsTopResults) -> Unit,
    val onOtherResultClicked: (SearchBrandsEntry.SearchBrandsOtherResults) -> Unit
) : ListAdapter<SearchBrandsEntry, SearchBrandsViewHolder>(ItemDiffCallback(2) as androidx.recyclerview.widget.DiffUtil.ItemCallback<SearchBrandsEntry>) {

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on it directly. The
     * when has no else branch, so these three variants cover every entry.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchBrandsEntry.SearchBrandsHeader -> R.layout.item_search_header
            is SearchBrandsEntry.SearchBrandsTopResults -> R.layout.item_search_top_results
            is SearchBrandsEntry.SearchBrandsOtherResults -> R.layout.item_search_other_results
        }
    }

    override fun onBindViewHolder(holder: SearchBrandsViewHolder, position: Int) {
        when (holder) {
            is SearchBrandsViewHolder.HeaderViewHolder -> {
                // The cast holds because holders are created and reused per view type, and that
                // type came from the entry at this same position.
                val item = getItem(position) as SearchBrandsEntry.SearchBrandsHeader
                (holder.binding.extra as MaterialTextView).text = item.headerTitle
            }
            is SearchBrandsViewHolder.TopResultViewHolder -> {
                val item = getItem(position) as SearchBrandsEntry.SearchBrandsTopResults
                // Coil's load extension fetches the url into the image view without blocking the
                // bind.
                holder.binding.image.load(item.imageUrl)
                holder.binding.titleText.setText(item.name)
                holder.binding.subtitleText.setText(item.type)
                // The listener is reset on every bind so that a recycled row reports the entry it
                // shows now, not one it showed earlier.
                holder.binding.rootView.setOnClickListener { holder.onTopSearchItemClickedAction(item) }
            }
            is SearchBrandsViewHolder.OtherResultViewHolder -> {
                val item = getItem(position) as SearchBrandsEntry.SearchBrandsOtherResults
                holder.binding.titleText.setText(item.name)
                // Reset on each bind for the same reason as the top result row.
                holder.binding.rootView.setOnClickListener { holder.onOtherSearchItemClickedAction(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBrandsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The header needs only its title view; if it is absent, a NullPointerException naming
            // that resource stops creation.
            R.layout.item_search_header -> {
                val view = inflater.inflate(R.layout.item_search_header, parent, false)
                val titleText = ViewFinder.findChildViewById(R.id.itemHeaderTitleText, view) as MaterialTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.itemHeaderTitleText)
                    )
                val binding = LayoutBinding(view as ConstraintLayout, titleText, 3)
                SearchBrandsViewHolder.HeaderViewHolder(binding)
            }
            R.layout.item_search_top_results -> {
                val view = inflater.inflate(R.layout.item_search_top_results, parent, false)
                // Tracks the id of the first required child view that is missing
                var missingId = R.id.topItemSearchImage
                val imageView = ViewFinder.findChildViewById(R.id.topItemSearchImage, view) as ShapeableImageView?
                if (imageView != null) {
                    missingId = R.id.topItemSearchNameText
                    val nameText = ViewFinder.findChildViewById(R.id.topItemSearchNameText, view) as MaterialTextView?
                    if (nameText != null) {
                        missingId = R.id.topItemSearchTypeText
                        val typeText = ViewFinder.findChildViewById(R.id.topItemSearchTypeText, view) as MaterialTextView?
                        if (typeText != null) {
                            missingId = R.id.topSearchIconContainer
                            // The icon container must exist, but it is not kept in the binding.
                            if ((ViewFinder.findChildViewById(R.id.topSearchIconContainer, view) as FrameLayout?) != null) {
                                val binding = ImageTextBinding(view as ConstraintLayout, imageView, nameText, typeText)
                                return SearchBrandsViewHolder.TopResultViewHolder(binding, onTopResultClicked)
                            }
                        }
                    }
                }
                // Reached only when one of the nested checks fails.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Every view type other than the two above inflates the other-results layout,
                // which is the third type getItemViewType can return.
                val view = inflater.inflate(R.layout.item_search_other_results, parent, false)
                // Tracks the id of the first required child view that is missing
                var missingId = R.id.otherItemNameTitleText
                val nameText = ViewFinder.findChildViewById(R.id.otherItemNameTitleText, view) as MaterialTextView?
                if (nameText != null) {
                    missingId = R.id.otherItemSearchImage
                    // The image must be present, yet the binding keeps only the name text.
                    if ((ViewFinder.findChildViewById(R.id.otherItemSearchImage, view) as AppCompatImageView?) != null) {
                        val binding = TitleTextBinding(view as ConstraintLayout, nameText)
                        return SearchBrandsViewHolder.OtherResultViewHolder(binding, onOtherResultClicked)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
