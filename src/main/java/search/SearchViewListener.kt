package search

/**
 * Callbacks of the add-brand search field: focus changes, the clear icon, and the full current
 * text after each change.
 */
interface SearchViewListener {
    fun onFocusChanged(hasFocus: Boolean)
    fun onIconClear()
    fun onTextChanged(text: String)
}
