package sectionlist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView

/**
 * A list adapter whose rows fall into sections, each headed by a section row; the header of the
 * section at the top of the list is drawn pinned over it (allbrands.StickyHeaderDecoration).
 */
abstract class BaseSectionedListAdapter<T, VH : RecyclerView.ViewHolder, SVH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    /** The position of the section row that heads the row at [position]. */
    abstract fun findHeaderPosition(position: Int): Int

    abstract fun onCreateSectionViewHolder(parent: IndexFastScrollRecyclerView): SVH

    abstract fun onBindSectionViewHolder(holder: SVH, position: Int)

    /** Shows [list]; [onCommitted] runs once the list is on screen. */
    fun submit(list: List<T>, onCommitted: Runnable) = submitList(list, onCommitted)
}
