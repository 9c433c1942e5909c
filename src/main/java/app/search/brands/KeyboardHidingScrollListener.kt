/*
 * Watches the results list's scroll state and passes the search view to ViewUtils.postAfterLayout
 * when the user starts a drag.
 */
package app.search.brands

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewUtils
import com.dalterel.search.searchbrands.view.SearchBrandsFragment

class KeyboardHidingScrollListener(
  private val fragment: SearchBrandsFragment
) : RecyclerView.OnScrollListener() {

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    // Settling and idle states are ignored, so this fires once per touch drag, not on flings.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      ViewUtils.postAfterLayout(fragment.binding.searchView)
    }
  }
}
