/*
 * An empty-state FrameLayout that only inflates its layout and fails with a NullPointerException
 * naming the resource when the title view is absent. It binds no data and exposes no properties.
 */
package com.dalterel.design.emptystates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

class FeedEmptyStateView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_feed_empty_state, this)

        // The title is not bound, only required to be present in the layout
        findViewById<MaterialTextView>(R.id.emptyStateTitle)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.emptyStateTitle)}")
    }

}
