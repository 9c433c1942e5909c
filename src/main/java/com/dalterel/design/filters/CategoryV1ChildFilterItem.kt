/*
 * A selectable row for a child category filter: it inflates its row layout into itself, builds the
 * view binding by hand from the views it finds, and exposes the label text and a selected state
 * that also shows a tick.
 */
package com.dalterel.design.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import uibinding.CategoryV1ChildFiltersItemBinding

class CategoryV1ChildFilterItem(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: CategoryV1ChildFiltersItemBinding

    var itemClickListener: (() -> Unit)? = null

    init {
        // Inflated without attaching and then added, so the row's LinearLayout becomes the only
        // child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_category_v1_child_filters_item, this, false)
        addView(view)
        // A missing label fails at construction with the ID's resource name, rather than failing
        // later on first use.
        val labelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.categoryFilterLabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.categoryFilterLabelTextView))
        val layout = view as LinearLayout
        binding = CategoryV1ChildFiltersItemBinding(layout, labelTextView, layout)
    }

    var title: CharSequence?
        get() = binding.categoryFilterLabelTextView.text
        set(value) {
            binding.categoryFilterLabelTextView.text = value
        }

    /**
     * Sets the container's selected state so any state-list drawables on it can react, and puts
     * the gold tick on the right-hand side of the label; false passes 0 for all four sides, which
     * clears every compound drawable.
     */
    fun setCategorySelected(isSelected: Boolean) {
        binding.itemContainer.isSelected = isSelected
        if (isSelected) {
            binding.categoryFilterLabelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_golden_tick, 0)
        } else {
            binding.categoryFilterLabelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
