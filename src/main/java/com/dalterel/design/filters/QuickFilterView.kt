/*
 * A horizontal rail of quick-filter pills, with a results count and a sort-by label beside it. The
 * constructor inflates the layout straight into this view and wires the public adapter to a
 * horizontal RecyclerView, so owners can hand items to that adapter. Once items are applied,
 * onItemsSubmitted updates the count and the sort-by label from them. onFilterSelected is the
 * callback that the sort-by label hands its item to.
 */
package com.dalterel.design.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.feed.listeners.FeedPillUI
import app.feed.listeners.ParentScrollTouchListener
import app.feed.listeners.QuickFilterItems
import app.feed.listeners.QuickFiltersAdapter
import uibinding.QuickFilterViewBinding

class QuickFilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read at tap time, so setting it after onItemsSubmitted still takes effect.
     */
    var onFilterSelected: ((FeedPillUI) -> Unit)? = null
    val adapter = QuickFiltersAdapter()
    private val binding: QuickFilterViewBinding

    init {
        // Attached to this view, so the layout's views become its own children and are found by
        // searching this.
        LayoutInflater.from(context).inflate(R.layout.quick_filter_view, this)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.quickFilterRecyclerView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        resources.getResourceName(R.id.quickFilterRecyclerView))
        val resultsCount = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.quickFilterResultsCount)
                ?: throw NullPointerException("Missing required view with ID: " +
                        resources.getResourceName(R.id.quickFilterResultsCount))
        val sortBy = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.quickFilterSortBy)
                ?: throw NullPointerException("Missing required view with ID: " +
                        resources.getResourceName(R.id.quickFilterSortBy))
        binding = QuickFilterViewBinding(recyclerView, resultsCount, sortBy)
        // Horizontal and not reversed, so pills run from start to end in adapter order.
        recyclerView.layoutManager =
            LinearLayoutManager(this@QuickFilterView.getContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(ParentScrollTouchListener())
    }

    /**
     * Called once the adapter has applied the rail items: the count and the sort-by label hide when
     * the feed has none, and a tap on the label is handed on like a tap on a pill.
     */
    fun onItemsSubmitted(items: QuickFilterItems) {
        val productCount = items.productCount
        // A count of 42 shows as "42"; null hides the view and blanks its text, so no stale count
        // remains.
        binding.resultsCount.isVisible = productCount != null
        binding.resultsCount.text = productCount?.toString().orEmpty()
        val sortByItem = items.sortByItem
        binding.sortBy.isVisible = sortByItem != null
        binding.sortBy.text = sortByItem?.label.orEmpty()
        // The listener is replaced on every call and captures this call's sortByItem; when that
        // item is null, a tap does nothing.
        binding.sortBy.setOnClickListener { sortByItem?.let { onFilterSelected?.invoke(it) } }
    }
}
