package com.dalterel.design.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import ui.snackbar.listeners.SnackbarCallbacks
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Inflates view_snack_bar into itself and fails during construction if any required child is
 * absent.
 */
class LystSnackBarView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, defaultStyle), SnackbarCallbacks, ContentViewCallback {

    val binding: SnackBarBinding

    init {
        // Inflating with this view as root attaches the children here, so the lookups below search
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.view_snack_bar, this)
        // Looks up each child in order and reports the first one that is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.close)
        var subtitle: MaterialTextView? = null
        var title: MaterialTextView? = null
        if (close != null) {
            missingId = R.id.subtitle
            subtitle = ViewBindings.findChildViewById(this, R.id.subtitle)
            if (subtitle != null) {
                missingId = R.id.title
                title = ViewBindings.findChildViewById(this, R.id.title)
            }
        }
        // The exception names the last ID tried, which is the first one that was not found.
        if (close == null || subtitle == null || title == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = SnackBarBinding(
            close = close,
            subtitle = subtitle,
            title = title
        )
    }

    fun setMessage(message: String) {
        binding.subtitle.text = message
    }

    fun setTitle(value: String?) {
        // A null or empty title hides the view rather than showing blank text. A non-empty value
        // sets the text and shows the view.
        if (value.isNullOrEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = value
            binding.title.visibility = View.VISIBLE
        }
    }

    override fun onShowAnimationStart() { }
    override fun onHideAnimationStart() { }

    /** The bar's own slide runs the animation; these only tell of its start. */
    override fun animateContentIn(delay: Int, duration: Int) = onShowAnimationStart()
    override fun animateContentOut(delay: Int, duration: Int) = onHideAnimationStart()

    companion object {
        private const val defaultStyle = 0
    }
}
