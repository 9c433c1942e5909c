/*
 * A ConstraintLayout that inflates one text view and exposes that view's text as title. The
 * initial title comes from the NewItemsTag styleable. In the layout editor a missing attribute
 * falls back to a placeholder, while at runtime it leaves the title null.
 */
package com.dalterel.design.brand_blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

class NewItemsTag(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val titleView: MaterialTextView

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_items_tag, this)

        titleView = findViewById<MaterialTextView>(R.id.newItemsTag)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.newItemsTag)}")

        // The title is read by raw index 0, so that position must stay the title entry of the
        // styleable; recycle below releases the array.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.NewItemsTag, 0, 0)
        val titleString = ta.getString(0)

        if (isInEditMode) {
            title = titleString ?: "Title"
        } else {
            title = titleString
        }

        ta.recycle()
    }

    fun setTitle(@StringRes stringRes: Int) {
        title = context.getString(stringRes)
    }

}
