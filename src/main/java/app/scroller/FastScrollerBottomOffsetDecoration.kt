/*
 * Pads the adapter's last item with a bottom offset equal to the first visible item's height, so a
 * 120px first item gives 120px. This lets the list scroll past its end. The host's layout manager
 * must be a LinearLayoutManager or the cast throws.
 */
package app.scroller

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class FastScrollerBottomOffsetDecoration(private val scroller: FastScrollerHost) :
  RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    val position = parent.getChildAdapterPosition(view)

    if (position == (parent.adapter?.itemCount ?: 0) - 1) {
      val layoutManager = RecyclerViewFastScroller.d(scroller.recyclerView).layoutManager as LinearLayoutManager
      val firstItem = layoutManager.findFirstVisibleItemPosition()
      if (firstItem != RecyclerView.NO_POSITION) {
        // Falls back to zero when that item has no attached view holder.
        val firstVisibleView = parent.findViewHolderForAdapterPosition(firstItem)?.itemView?.height ?: 0
        outRect.bottom = firstVisibleView   // Makes the item bottom margin equals first item's height
      }
    }
  }

}
