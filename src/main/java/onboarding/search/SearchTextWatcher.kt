/*
 * Toggles the clear button and forwards text changes to the search view's listener.
 */
package onboarding.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dalterel.onboarding.recommended_brands.view.search_view.SearchView

internal class SearchTextWatcher(private val searchView: SearchView): TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        // Null or blank text hides the clear button with INVISIBLE, which keeps its layout space;
        // any other text shows it.
        when (text?.isBlank()) {
            null,
            true -> searchView.binding.clearSearchButton.visibility = View.INVISIBLE
            false -> searchView.binding.clearSearchButton.visibility = View.VISIBLE
        }

        // Blank text is still forwarded, and nothing happens when no listener is set.
        if (text != null) {
            searchView.listener?.let {
                it.onQueryChanged(text.toString())
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Not Used
    }
}
