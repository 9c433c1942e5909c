/*
 * A constraint layout that inflates the search bar into itself and forwards user input to one
 * SearchViewListener. Construction binds three required children and fails fast if any is missing.
 * init then wires the focus, clear-icon and text callbacks.
 */
package com.dalterel.bralafen.sales.add_brand.view.search_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.SearchViewBinding
import com.dalterel.lystapp.R
import search.SearchViewListener

class SearchView(ctx: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(ctx, attributeSet, 0) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the binding wraps
     * the inflated root, which is a child of this layout.
     */
    private val binding: SearchViewBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.search_view, this, false)
        addView(view)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.closeSearchIcon
        val closeSearchIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeSearchIcon)
        if (closeSearchIcon != null) {
            id = R.id.searchHintIcon
            val searchHintIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.searchHintIcon)
            if (searchHintIcon != null) {
                id = R.id.searchTextView
                val searchTextView = ViewBindings.findChildViewById<EditText>(view, R.id.searchTextView)
                if (searchTextView != null) {
                    return@run SearchViewBinding(view as ConstraintLayout, closeSearchIcon, searchHintIcon, searchTextView)
                }
            }
        }
        // This is reached only when a lookup failed, and id names the first missing view. For
        // example, if searchHintIcon is absent, searchHintIcon is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The listener stays null until setSearchListener is called. Each callback uses a safe call,
     * so earlier input is not forwarded.
     */
    private var listener: SearchViewListener? = null

    init {
        binding.searchTextView.setOnFocusChangeListener { _, hasFocus -> listener?.onFocusChanged(hasFocus) }

        binding.closeSearchIcon.setOnClickListener {
            // setText fires the TextWatcher synchronously, so the listener gets onTextChanged("")
            // before onIconClear.
            binding.searchTextView.setText("")
            listener?.onIconClear()
        }

        binding.searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The listener receives the whole text, not just the changed range, and a null
                // sequence becomes an empty string.
                listener?.onTextChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    fun setSearchListener(listener: SearchViewListener) {
        this.listener = listener
    }
}
