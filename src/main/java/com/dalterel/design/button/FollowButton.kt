/*
 * A follow toggle that wraps one inflated MaterialButton, held as the secondary view of a
 * PairBinding with this layout as primary. Setting following changes the button's minimum width,
 * text and selected state together. Taps go to followClickListener, which callers may assign at
 * any time after construction.
 */
package com.dalterel.design.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PairBinding
import com.google.android.material.button.MaterialButton
import com.dalterel.lystapp.R

class FollowButton(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: PairBinding

    var title: CharSequence?
        get() = (binding.secondary as MaterialButton).text
        set(value) {
            (binding.secondary as MaterialButton).text = value
        }

    /**
     * The setter rewrites the button before storing the field and does not compare values, so
     * assigning the same state again still resets the width and text.
     */
    var following: Boolean = false
        set(value) {
            (binding.secondary as MaterialButton).minWidth = if (value) {
                resources.getDimensionPixelOffset(R.dimen.button_following_preferred_width_V2)
            } else {
                resources.getDimensionPixelOffset(R.dimen.button_follow_preferred_width_V2)
            }
            title = binding.primary.context.getString(if (value) R.string.home_feed_following else R.string.home_feed_follow)
            (binding.secondary as MaterialButton).isSelected = value
            field = value
        }

    var followClickListener: (() -> Unit)? = null

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.FollowButton, 0, 0)
        LayoutInflater.from(context).inflate(R.layout.view_follow_button, this)

        val followButton = findViewById<MaterialButton>(R.id.followButton)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.followButton)}")
        binding = PairBinding(this, followButton)

        val titleString = ta.getString(0)

        // In the editor following is forced true, so its setter replaces the placeholder title
        // with the following string. At runtime the setter never runs here, so min width and
        // selected state stay as inflated until following is first assigned.
        if (isInEditMode) {
            title = "title"
            following = true
        } else {
            title = titleString
        }

        ta.recycle()
        (binding.secondary as MaterialButton).setOnClickListener {
            followClickListener?.invoke()
        }
    }
}
