/*
 * A vertical layout inflates the collapsed brand description layout into itself and shows a title
 * and a description that callers set through two text properties, each reading and writing its own
 * text view in the binding. A tap on the about container flips a private expanded flag.
 */
package com.dalterel.bralafen.searchbrand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics2.AnalyticsTracker
import app.bralafen.inject.InjectableBrandDescriptionView
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.ViewBrandCollapsedDescriptionBinding
import javax.inject.Inject

class FollowBrandDescriptionTextView(ctx: Context, set: AttributeSet?) :
    InjectableBrandDescriptionView(ctx, set, 0) {

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Assigned in init right after the layout is inflated into this view, so the title and
     * description accessors can only reach it once construction has finished.
     */
    val binding: ViewBrandCollapsedDescriptionBinding

    var title: CharSequence?
        get() = binding.brandTitleTextView.text
        set(sequence) {
            binding.brandTitleTextView.text = sequence
        }

    var description: CharSequence?
        get() = binding.brandDescriptionTextView.text
        set(sequence) {
            binding.brandDescriptionTextView.text = sequence
        }

    private var expanded: Boolean = false

    init {
        // Passing this as the root attaches the inflated children directly to this view instead of
        // returning a detached tree.
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_brand_collapsed_description,
                this,
            )
        // Binding has to come after inflation, because it looks up the child views that the
        // inflate call has just added to this view.
        binding = ViewBrandCollapsedDescriptionBinding.bind(this)

        orientation = LinearLayout.VERTICAL
        val container = binding.aboutContainer
        container.apply {
            // Each tap inverts expanded, so two taps bring it back to false.
            setOnClickListener { _ ->
                expanded = !expanded
            }
        }
    }
}
