/*
 * Builds a search bar by inflating its layout into this ConstraintLayout, looking up the close
 * icon, hint icon and text field, and wrapping the root, close icon and text field in a
 * SearchBarBinding. The same init block then attaches focus, click and text-change listeners, each
 * given this view. The listener property is lateinit and set only through setSearchListener, so
 * reading it before that call throws.
 */
package com.dalterel.onboarding.recommended_brands.view.search_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.device.ViewFinder as ViewSupport
import binding.SearchBarBinding
import com.dalterel.lystapp.R
import onboarding.search.SearchFocusListener
import onboarding.search.SearchListener
import onboarding.search.SearchTextWatcher
import ui.media.ClickListener

class SearchView(
    ctx: Context,
    attrs: AttributeSet?
): ConstraintLayout(ctx, attrs, 0) {

        val binding: SearchBarBinding
        lateinit var listener : SearchListener
            private set

        init {
            // The layout is inflated with attachToRoot false and then added by hand, so the
            // returned view is the layout's own root, which the cast to ConstraintLayout below
            // relies on.
            val view = LayoutInflater.from(context).inflate(R.layout.search_view, this, false)
            addView(view)
            val closeSearchIcon = R.id.closeSearchIcon
            val searchHintIcon = R.id.searchHintIcon
            val searchTextView = R.id.searchTextView

            // closeSearchIcon
            val closeSearchIconImageView = (ViewSupport.findChildViewById(closeSearchIcon, view) as AppCompatImageView?)
                ?: run {
                    // Each required child fails fast, naming its resource, if the layout lacks it.
                    throw NullPointerException("Missing required view with ID: " +
                            view.resources.getResourceName(closeSearchIcon))
                }

            // searchHintIcon
            (ViewSupport.findChildViewById(searchHintIcon, view) as AppCompatImageView?)
                ?: run {
                    // The hint icon is only checked for presence; it is not kept in the binding.
                    throw NullPointerException("Missing required view with ID: " +
                            view.resources.getResourceName(searchHintIcon))
                }

            // searchTextView
            val searchTextViewEditText = (ViewSupport.findChildViewById(searchTextView, view) as EditText?)
                ?: run {
                    throw NullPointerException("Missing required view with ID: " +
                            view.resources.getResourceName(searchTextView))
                }

            // The inflated root must be a ConstraintLayout
            val rootView = view as ConstraintLayout

            binding = SearchBarBinding(
                rootView,
                closeSearchIconImageView,
                searchTextViewEditText
            )
            // Listeners are attached only after binding is assigned, because the click listener is
            // handed the binding.
            searchTextViewEditText.onFocusChangeListener = SearchFocusListener(this, 0)
            closeSearchIconImageView.setOnClickListener(ClickListener(1, this, binding))
            searchTextViewEditText.addTextChangedListener(SearchTextWatcher(this))
    }

    fun setSearchListener(listener: SearchListener) {
        this.listener = listener
    }
}
