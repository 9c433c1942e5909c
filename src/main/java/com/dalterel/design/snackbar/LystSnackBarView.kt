package com.dalterel.design.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import app.ui.binding.TitleBinding
import ui.snackbar.listeners.SnackbarCallbacks
import app.device.ViewFinder

/**
 * Inflates view_snack_bar into itself and fails during construction if any required child is
 * absent.
 */
class LystSnackBarView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, defaultStyle), SnackbarCallbacks {

    private val binding: TitleBinding

    init {
        // Inflating with this view as root attaches the children here, so the lookups below search
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.view_snack_bar, this)
        // Looks up each child in order and reports the first one that is missing
        var missingId = R.id.close
        val close = ViewFinder.findChildViewById<AppCompatImageView>(R.id.close, this)
        var subtitle: MaterialTextView? = null
        var title: MaterialTextView? = null
        if (close != null) {
            missingId = R.id.subtitle
            subtitle = ViewFinder.findChildViewById(R.id.subtitle, this)
            if (subtitle != null) {
                missingId = R.id.title
                title = ViewFinder.findChildViewById(R.id.title, this)
            }
        }
        // The exception names the last ID tried, which is the first one that was not found.
        if (close == null || subtitle == null || title == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = TitleBinding(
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
        // sets the text without changing visibility.
        if (value.isNullOrEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = value
        }
    }

    override fun onShow() { }
    override fun onHide() { }

    companion object {
        private const val defaultStyle = 0
    }
}
