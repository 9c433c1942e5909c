/*
 * A category filter row with a label and an optional chevron, built the same way as the child row:
 * its layout is inflated and added as the only child, its views are looked up by ID, and the
 * binding is assembled from them. Callers then set the title and show or hide the chevron.
 */
package com.dalterel.design.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import rowbinding.CategoryV1RootFiltersItemBinding

class CategoryV1RootFilterItem(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: CategoryV1RootFiltersItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_category_v1_root_filters_item, this, false)
        addView(view)
        val labelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.categoryFilterLabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.categoryFilterLabelTextView))
        val layout = view as LinearLayout
        // Both the label and the chevron are required; if either is missing, construction throws
        // with the ID's resource name.
        val chevron = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.listItemChevron)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.listItemChevron))
        binding = CategoryV1RootFiltersItemBinding(layout, layout, chevron, labelTextView)
    }

    var title: CharSequence?
        get() = binding.categoryFilterLabelTextView.text
        set(value) {
            binding.categoryFilterLabelTextView.text = value
        }

    /**
     * GONE rather than INVISIBLE, so a hidden chevron takes no room in the row's layout.
     */
    fun setChevronVisible(shouldBeVisible: Boolean) {
        binding.listItemChevron.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }
}
