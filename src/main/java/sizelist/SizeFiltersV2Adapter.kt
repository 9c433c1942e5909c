/*
 * Builds each row by hand instead of from a row layout: one vertical LinearLayout per position,
 * filled on bind with an optional group title and one inflated size view per size. submitList
 * replaces the whole list and redraws every row. The click callback is read when the tap happens,
 * so it can be set after binding.
 */
package sizelist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.items.CategoryEntry
import app.home.items.SizeListV2Item
import app.ui.binding.SizeFilterItemBinding

/**
 * The rows of the size sheet with size groups (PritaToV2BottomSheetFragment): a size of the single
 * group, or a group's title with its sizes; a tapped size goes to [onSizeClick].
 */
internal class SizeFiltersV2Adapter : RecyclerView.Adapter<SizeFiltersV2Adapter.Holder>() {
    /**
     * Defaults to a no-op, so taps before a callback is set do nothing.
     */
    var onSizeClick: (SizeListV2Item) -> Unit = {}
    private var items: List<CategoryEntry> = emptyList()

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    fun submitList(entries: List<CategoryEntry>) {
        items = entries
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holders are reused, so the views from an earlier position are cleared first; without
        // this, sizes would pile up in the row.
        holder.row.removeAllViews()
        // A SizeListItem gives one size view, while a CategoryListItem gives a title and then one
        // view per entry, e.g. three sizes give four children.
        val sizes = when (val entry = items[position]) {
            is CategoryEntry.SizeListItem -> listOf(entry.localisedSize)
            is CategoryEntry.CategoryListItem -> {
                holder.row.addView(TextView(holder.row.context).apply { text = entry.getLabel() })
                entry.items
            }
        }
        val inflater = LayoutInflater.from(holder.row.context)
        sizes.forEach { size ->
            val binding = SizeFilterItemBinding.inflate(inflater, holder.row)
            binding.sizeItem.title = size.label
            binding.sizeItem.setSizeSelected(size.isChecked)
            // Each view captures its own size, so a tap reports that size whatever the row is
            // bound to later.
            binding.root.setOnClickListener { onSizeClick(size) }
            holder.row.addView(binding.root)
        }
    }
}
