/*
 * Builds a tappable card that shows a title and an icon whose visibility marks a matching product.
 * Init reads the styled attributes, inflates the layout and binds the views. It then applies the
 * attribute values through the title and containsMatchingProduct properties. Those properties read
 * and write the bound views directly, so they only work once binding is set.
 */
package com.dalterel.design.ugl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding2.ViewPairBinding
import clicks.OwnerClickListener
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.device.ViewFinder

class UglCard(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewPairBinding
    var itemClickListener: OnItemClickListener? = null

    var title: CharSequence?
        get() {
            return (binding.firstView as MaterialTextView).text
        }
        set(v) {
            (binding.firstView as MaterialTextView).text = v
        }

    var containsMatchingProduct: Boolean
        get() {
            return binding.secondView.isVisible
        }
        set(value) {
            // Setting false makes the icon GONE, so it takes no space in the layout; setting true
            // makes it VISIBLE.
            binding.secondView.isVisible = value
        }

    init {
        // The typed array stays open until recycle at the end of init, after both values have been
        // read from it.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.UglCard,
            defaultStyle, 0
        )

        LayoutInflater.from(context).inflate(R.layout.view_ugl_card, this)

        // Looks up each child in order and reports the first one that is missing
        var missingId = R.id.containsMatchingProduct
        val containsMatchingProductView =
            ViewFinder.findChildViewById(R.id.containsMatchingProduct, this) as AppCompatImageView?
        var titleView: MaterialTextView? = null
        if (containsMatchingProductView != null) {
            missingId = R.id.divider
            // The divider is only checked for presence and is not kept in the binding.
            if (ViewFinder.findChildViewById(R.id.divider, this) != null) {
                missingId = R.id.uglTitle
                titleView = ViewFinder.findChildViewById(R.id.uglTitle, this) as MaterialTextView?
            }
        }
        if (containsMatchingProductView == null || titleView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        binding = ViewPairBinding(this, titleView, containsMatchingProductView)

        // Attribute index 1 gives the title, which may be null; index 0 gives the flag, which is
        // false when unset.
        val title: String? = array.getString(1)
        val containsMatchingProduct: Boolean =
            array.getBoolean(0, false)

        // In the layout editor a missing title shows as "Title", and the icon is hidden whatever
        // the attributes say.
        if (isInEditMode) {
            this.title = title ?: "Title"
            this.containsMatchingProduct = false
        } else {
            this.title = title
            this.containsMatchingProduct = containsMatchingProduct
        }
        array.recycle()
        setOnClickListener(OwnerClickListener(this, 1))
    }

    /** Told when the card is tapped. */
    interface OnItemClickListener {
        fun onItemClick()
    }

    fun setTitle(resId: Int) {
        // Resolves the string resource with the card's context and routes it through the title
        // property.
        title = context.getString(resId)
    }

    companion object {
        private const val defaultStyle = 0
    }
}
