/*
 * Builds a compact search field with one end icon. The icon shows a search glyph while the text is
 * empty and a close glyph otherwise; tapping it clears the text. The placeholderShown flag tracks
 * whether the field is empty and blocks keyboard searches while it is set. Events reach a single
 * optional SearchListener: field taps, every text change, submitted searches and clears. The
 * companion helpers take the view explicitly and are static for Java callers.
 */
package com.dalterel.design.search_bar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalterel.lystapp.R
import styles.Styleables
import app.dialog.ViewUtils
import app.ui.binding.IconTextBinding
import app.device.ViewFinder as ViewLookup

class SearchBarSmallView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs, 0) {

    companion object {
        @JvmStatic
        fun onSearchEditorAction(view: SearchBarSmallView, binding: IconTextBinding, actionId: Int): Boolean {
            if(!view.placeholderShown) {
                val query = view.query

                val canSearch = !query.isNullOrBlank() && (actionId == EditorInfo.IME_ACTION_SEARCH)
                if (canSearch) {
                    view.searchListener?.onSearchSubmitted(view.query)
                    ViewUtils.hideKeyboard(binding.text as EditText)
                }
                return canSearch
            } else {
                return false
            }
        }

        @JvmStatic
        fun updateIconVisibility(view: SearchBarSmallView, query: CharSequence?) {
            view.setIconVisibility(query)
        }

        @JvmStatic
        fun onClearClicked(view: SearchBarSmallView) {
            (view.binding.text as EditText).setText("")
            view.setIconVisibility("")
            view.searchListener?.onClear()
        }
    }

    /**
     * Read fresh from the EditText on every access, so it reflects the text at the moment of the
     * call.
     */
    private val query: String
        get() = (binding.text as EditText).text.toString()

    interface SearchListener {
        fun onSearchFieldClicked()
        fun onSearchSubmitted(query: String?)
        fun onTextChanged(query: String?)
        fun onClear()
    }

    private val binding: IconTextBinding

    /**
     * Stays true while the field is empty; it picks the icon drawable and makes
     * onSearchEditorAction refuse to submit.
     */
    private var placeholderShown: Boolean = false

    private var searchListener: SearchListener? = null

    init {
        // Inflated with attachToRoot false and then added, so the returned view is the layout's
        // root, and child lookups search under it.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_search_bar_small, this, false)
        addView(view)

        val text = requireChild<EditText>(view, R.id.searchBarEditText)
        val icon = requireChild<AppCompatImageView>(view, R.id.searchBarIconEnd)
        val overlay = requireChild<FrameLayout>(view, R.id.searchBarOverlay)
        binding = IconTextBinding(view as ConstraintLayout, text, icon, overlay)


        text.setOnClickListener {
            searchListener?.onSearchFieldClicked()
        }

        icon.setOnClickListener {
            onClearClicked(this)
        }

        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateIconVisibility(this@SearchBarSmallView, s)
                searchListener?.onTextChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The helper's result tells the EditText whether the action was consumed; false leaves the
        // default handling in place.
        text.setOnEditorActionListener { _, actionId, _ ->
            onSearchEditorAction(this, binding, actionId)
        }

        // The attribute flag first seeds placeholderShown and the initial icon visibility.
        // setIconVisibility then recomputes both from the current text, so the icon ends visible
        // with the glyph that matches whether the text is empty.
        context.theme.obtainStyledAttributes(attrs, Styleables.SEARCH_BAR_SMALL_VIEW, 0, 0).run {
            val hint = getString(1)
            setPlaceHolder(getBoolean(2, false))
            val iconEnd = getString(0)
            icon.visibility = if (placeholderShown || iconEnd.isNullOrBlank()) View.GONE else View.VISIBLE
            text.hint = hint
            setIconVisibility(text.text)
            recycle()
        }
    }

    // Looks up a child view and fails with the missing view's resource name.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewLookup.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun setSearchListener(listener: SearchListener) {
        searchListener = listener
    }

    /**
     * Setting a listener attaches it to binding.divider and shows that view; setting null hides
     * it.
     */
    var placeholderClickListener: View.OnClickListener?
        get() = null
        set(value) {
            (binding.divider as FrameLayout).setOnClickListener(value)
            (binding.divider as FrameLayout).isVisible = value != null
        }

    /**
     * The icon is made visible on every call, and only its drawable changes: the search glyph when
     * the query is null or empty, the close glyph otherwise.
     */
    private fun setIconVisibility(query: CharSequence?) {
        binding.icon.isVisible = true
        setPlaceHolder(query.isNullOrEmpty())
    }

    private fun setPlaceHolder(placeholder: Boolean) {
        placeholderShown = placeholder
        binding.icon.setImageResource(
            if (placeholder) R.drawable.ic_search_grey_1
            else R.drawable.ic_close_search_gray2)
    }
}
