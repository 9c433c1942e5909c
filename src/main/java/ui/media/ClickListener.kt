package ui.media

import android.view.View
import binding.SearchBarBinding
import com.dalterel.onboarding.recommended_brands.view.search_view.SearchView

/**
 * Click listener of the onboarding search bar. Kind 1 is the clear button: it empties the field
 * (the text watcher then hides the button and reports the empty query) and tells the listener.
 */
internal class ClickListener(
    private val kind: Int,
    private val searchView: SearchView,
    private val binding: SearchBarBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 1) {
            binding.searchInput.setText("")
            searchView.listener.onClear()
        }
    }
}
