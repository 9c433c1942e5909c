/*
 * A size filter row that inflates its layout into itself, wraps the label in a generic row
 * binding, and exposes the label text and a selected state.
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
import app.binding3.MaterialRowBinding

class SizeFilterItem(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: MaterialRowBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_size_filters_item, this, false)
        addView(view)
        val labelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sizeFilterLabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.sizeFilterLabelTextView))
        val layout = view as LinearLayout
        binding = MaterialRowBinding(layout, labelTextView, layout, 2)
    }

    /**
     * The cast relies on the binding's title being the label found above.
     */
    var title: CharSequence?
        get() = (binding.title as MaterialTextView).text
        set(value) {
            (binding.title as MaterialTextView).text = value
        }

    /**
     * Sets only the selected flag on the binding's icon view; unlike the category row, no drawable
     * is swapped in code.
     */
    fun setSizeSelected(isSelected: Boolean) {
        binding.icon.isSelected = isSelected
    }
}
