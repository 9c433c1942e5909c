package onboarding.search

import android.view.View
import app.dialog.ViewUtils
import com.dalterel.onboarding.recommended_brands.view.search_view.SearchView

/**
 * Focus listener of the onboarding search field. Kind 0: when the field loses focus, the keyboard
 * is hidden.
 */
internal class SearchFocusListener(private val searchView: SearchView, private val kind: Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 0 && !hasFocus) ViewUtils.hideKeyboard(view)
    }
}
