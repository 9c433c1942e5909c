/*
 * Forwards each text change of the watched field to the search bar, which updates its icon
 * visibility, then passes the new text as a String to its search listener.
 */
package app.search2

import android.text.Editable
import android.text.TextWatcher
import com.dalterel.design.search_bar.SearchBarSmallView

internal class SearchBarTextWatcher(private val searchBar: SearchBarSmallView) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        searchBar.updateIconVisibility(charSequence)
        // Skipped when the text is null; a null listener also means no callback.
        charSequence?.let { searchBar.searchListener?.onTextChanged(charSequence.toString()) }
    }
}
