/*
 * Clears focus from the search view and hides the keyboard as soon as the user starts dragging the
 * results list; every other scroll state is ignored.
 */
package addresssearch

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewUtils
import com.dalterel.native_checkout.address.search.view.SearchAddressFragment

class SearchScrollListener(val fragment: SearchAddressFragment) : RecyclerView.OnScrollListener()
{
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) { when (newState) { RecyclerView.SCROLL_STATE_DRAGGING -> { ViewUtils.clearFocusAndHideKeyboard(fragment.binding.searchView) } } }
}
