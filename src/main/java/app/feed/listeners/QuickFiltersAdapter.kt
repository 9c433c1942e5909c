/*
 * Shows FeedPillUI pills in a RecyclerView, with one layout per pill kind. getItemViewType maps
 * each kind to a number. onCreateViewHolder inflates the matching layout and wraps its required
 * children in a binding inside a QuickFilterViewHolder. onBindViewHolder casts the holder and the
 * item back to fill that binding. Taps go to onItemClickListener as it was when the row was bound,
 * and ListAdapter compares submitted lists with QuickFilterDiffCallback to choose which rows to
 * change, insert or remove.
 */
package app.feed.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemCardBinding
import app.ui.binding.RailBinding
import app.ui.binding.RowBinding
import app.ui.binding.SearchBannerBinding
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

/**
 * Items arrive through submitList, and QuickFilterDiffCallback decides which rows are inserted,
 * removed or rebound.
 */
class QuickFiltersAdapter : ListAdapter<FeedPillUI, RecyclerView.ViewHolder>(QuickFilterDiffCallback()) {
    /**
     * Receives the pill of a tapped row, and null makes taps do nothing; a new value reaches a row
     * only when that row is next bound.
     */
    var onItemClickListener: ((FeedPillUI) -> Unit)? = null

    /**
     * These numbers must match the branches of onCreateViewHolder; the when needs no else because
     * FeedPillUI is sealed.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FeedPillUI.MoreFilters -> 0
            is FeedPillUI.QuickFilter -> 2
            is FeedPillUI.SortBy -> 1
            is FeedPillUI.Filter -> 3
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches rows itself, then looks up
     * each required child by id and throws NullPointerException naming any missing id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val view = inflater.inflate(R.layout.view_quick_filters_item, parent, false)
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.quickFilterLabelTextView)
                    ?: throw missingViewException(view, R.id.quickFilterLabelTextView)
                // The cast throws ClassCastException if the layout root is not a LinearLayout; the
                // same root view fills two slots of the binding.
                val root = view as LinearLayout
                QuickFilterViewHolder.QuickItemViewHolder(RowBinding(root, label, root))
            }

            0 -> {
                val view = inflater.inflate(R.layout.view_quick_filters_more_filters_item, parent, false)
                val filterCountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.filterCountTextView)
                    ?: throw missingViewException(view, R.id.filterCountTextView)
                val quickFilterIconFilter = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.quickFilterIconFilter)
                    ?: throw missingViewException(view, R.id.quickFilterIconFilter)
                val quickFilterLabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.quickFilterLabelTextView)
                    ?: throw missingViewException(view, R.id.quickFilterLabelTextView)
                val root = view as LinearLayout
                QuickFilterViewHolder.MoreFiltersViewHolder(
                    ItemCardBinding(root, filterCountTextView, quickFilterIconFilter, quickFilterLabelTextView)
                )
            }

            1 -> {
                val view = inflater.inflate(R.layout.view_quick_filters_sort_by_item, parent, false)
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.quickFilterIconFilter)
                    ?: throw missingViewException(view, R.id.quickFilterIconFilter)
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.quickFilterLabelTextView)
                    ?: throw missingViewException(view, R.id.quickFilterLabelTextView)
                val root = view as LinearLayout
                QuickFilterViewHolder.SortByViewHolder(SearchBannerBinding(root, root, icon, label))
            }

            3 -> {
                val view = inflater.inflate(R.layout.view_quick_filters_filter_item, parent, false)
                val affordance = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.quickFilterAffordance)
                    ?: throw missingViewException(view, R.id.quickFilterAffordance)
                val counter = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.quickFilterCounter)
                    ?: throw missingViewException(view, R.id.quickFilterCounter)
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.quickFilterLabel)
                    ?: throw missingViewException(view, R.id.quickFilterLabel)
                // Unlike the other three layouts, this one's root must be a ConstraintLayout.
                val root = view as ConstraintLayout
                QuickFilterViewHolder.FilterViewHolder(RailBinding(root, affordance, counter, label, root))
            }

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    // Raised when an inflated layout lacks one of its required child views
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Casts the holder, then the item at position, to the types paired in onCreateViewHolder; if a
     * view type and its item ever disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quickFilterViewHolder = holder as QuickFilterViewHolder
        when (quickFilterViewHolder) {
            is QuickFilterViewHolder.QuickItemViewHolder -> {
                val item = getItem(position) as FeedPillUI.QuickFilter
                // Captured now, so the click lambda uses the listener that was set at bind time.
                val itemClickListener = onItemClickListener
                val context = quickFilterViewHolder.itemView.context
                // An active pill gets the selected background, and if preFilter is also set it
                // gets no click handler.
                if (item.active) {
                    quickFilterViewHolder.binding.root.background = ContextCompat.getDrawable(context, R.drawable.rounded_grey_circle_selected)
                    quickFilterViewHolder.binding.label.text = item.label
                    if (!item.preFilter) {
                        quickFilterViewHolder.binding.root.setOnClickListener { itemClickListener?.invoke(item) }
                    } else {
                        // Clearing is needed because holders are recycled and would otherwise keep
                        // the click listener of an earlier item.
                        quickFilterViewHolder.binding.root.setOnClickListener(null)
                    }
                } else {
                    // Inactive pills are always clickable, whatever preFilter says.
                    quickFilterViewHolder.binding.root.background = ContextCompat.getDrawable(context, R.drawable.rounded_grey_circle)
                    quickFilterViewHolder.binding.label.text = item.label
                    quickFilterViewHolder.binding.root.setOnClickListener { itemClickListener?.invoke(item) }
                }
            }

            is QuickFilterViewHolder.MoreFiltersViewHolder -> {
                val item = getItem(position) as FeedPillUI.MoreFilters
                val itemClickListener = onItemClickListener
                val context = quickFilterViewHolder.itemView.context
                // A blank label such as "  " hides the subtitle, though its text is still set.
                quickFilterViewHolder.binding.subtitle.visibility = if (item.label.isBlank()) View.GONE else View.VISIBLE
                quickFilterViewHolder.binding.subtitle.text = item.label
                // The title is always hidden, so the row shows the filter icon and, unless it is
                // blank, the label.
                quickFilterViewHolder.binding.title.visibility = View.GONE
                quickFilterViewHolder.binding.image.visibility = View.VISIBLE
                quickFilterViewHolder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_filter))
                // Since isGolden is always true, an active pill gets the golden background and an
                // inactive one the grey background.
                val backgroundRes = when {
                    item.active && item.isGolden -> R.drawable.rounded_golden_circle
                    !item.active -> R.drawable.rounded_grey_circle
                    else -> R.drawable.rounded_grey_circle_selected
                }
                quickFilterViewHolder.binding.root.background = ContextCompat.getDrawable(context, backgroundRes)
                // Marks the subtitle selected exactly when the golden background is shown.
                quickFilterViewHolder.binding.subtitle.isSelected = item.active && item.isGolden
                quickFilterViewHolder.binding.root.setOnClickListener { itemClickListener?.invoke(item) }
            }

            is QuickFilterViewHolder.SortByViewHolder -> {
                val item = getItem(position) as FeedPillUI.SortBy
                val itemClickListener = onItemClickListener
                val context = quickFilterViewHolder.itemView.context
                // The bannerTitle slot must hold an image view or the cast below throws
                // ClassCastException; it gets the sort icon while the subtitle shows the label.
                quickFilterViewHolder.binding.bannerSubtitle.text = item.label
                (quickFilterViewHolder.binding.bannerTitle as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sort))
                quickFilterViewHolder.binding.root.setOnClickListener { itemClickListener?.invoke(item) }
            }

            is QuickFilterViewHolder.FilterViewHolder -> {
                val item = getItem(position) as FeedPillUI.Filter
                val itemClickListener = onItemClickListener
                quickFilterViewHolder.binding.label.text = item.label
                // Counter and chevron never show together: a counter of "3" shows the counter and
                // hides the chevron, while a null counter shows the chevron only if hasChevron is
                // true, and otherwise shows neither.
                quickFilterViewHolder.binding.quickFilterCounter.visibility = if (item.counter != null) View.VISIBLE else View.GONE
                quickFilterViewHolder.binding.quickFilterAffordance.visibility =
                    if (item.counter == null && item.hasChevron) View.VISIBLE else View.GONE
                // A null counter clears the text of the view, which is already hidden.
                quickFilterViewHolder.binding.quickFilterCounter.text = item.counter
                quickFilterViewHolder.binding.root.setOnClickListener { itemClickListener?.invoke(item) }
                // The active state shows through the root's selected state rather than through a
                // background swap.
                quickFilterViewHolder.binding.root.isSelected = item.active
            }
        }
    }

    /**
     * MoreFilters and SortBy are matched by kind alone, so a changed label rebinds the same row.
     * QuickFilter and Filter are matched by full equality, so any change to a field counts as one
     * row removed and another inserted.
     */
    class QuickFilterDiffCallback : DiffUtil.ItemCallback<FeedPillUI>() {
        override fun areItemsTheSame(oldItem: FeedPillUI, newItem: FeedPillUI): Boolean {
            return when (oldItem) {
                is FeedPillUI.MoreFilters -> newItem is FeedPillUI.MoreFilters
                is FeedPillUI.QuickFilter -> oldItem == newItem
                is FeedPillUI.SortBy -> newItem is FeedPillUI.SortBy
                is FeedPillUI.Filter -> oldItem == newItem
            }
        }

        /**
         * DiffUtil calls this only when areItemsTheSame is true, so for QuickFilter and Filter the
         * result is always true; for MoreFilters it uses the hand-written equals.
         */
        override fun areContentsTheSame(oldItem: FeedPillUI, newItem: FeedPillUI): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each holder hands the root view group of its binding to RecyclerView as itemView, which the
     * bind step reads for its context.
     */
    sealed class QuickFilterViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        class QuickItemViewHolder(val binding: RowBinding) : QuickFilterViewHolder(binding.container)

        class MoreFiltersViewHolder(val binding: ItemCardBinding) : QuickFilterViewHolder(binding.root)

        class SortByViewHolder(val binding: SearchBannerBinding) : QuickFilterViewHolder(binding.rootView)
        class FilterViewHolder(val binding: RailBinding) : QuickFilterViewHolder(binding.root)
    }
}
