/*
 * On each scroll event, reads the scroll range, visible extent and offset along the layout
 * manager's axis. It then either enables two views and passes a computed position to the scroller,
 * or disables them when the content fits.
 */
package app.scroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class FastScrollerScrollListener(private val scroller: RecyclerViewFastScroller) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    if (scroller.p && scroller.b) {
      // Both flags set: skip the update
      return
    }
    // First get some values about the recyclerView scrolling
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    // Orientation picks the axis; any value other than HORIZONTAL or VERTICAL throws
    // IllegalStateException.
    val (range, extent, offset) = when (layoutManager.orientation) {
      LinearLayoutManager.HORIZONTAL -> Triple(
        recyclerView.computeHorizontalScrollRange(),
        recyclerView.computeHorizontalScrollExtent(),
        recyclerView.computeHorizontalScrollOffset()
      )

      LinearLayoutManager.VERTICAL -> Triple(
        recyclerView.computeVerticalScrollRange(),
        recyclerView.computeVerticalScrollExtent(),
        recyclerView.computeVerticalScrollOffset()
      )

      else -> error("The orientation of the LinearLayoutManager should be horizontal or vertical")
    }

    // Equal extent and range, such as 500 of 500, means nothing can scroll, so the else branch
    // runs.
    if (extent < range) {
      // The content is larger than the visible extent: enable the views and move the handle
      RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(scroller), true)
      RecyclerViewFastScroller.b(scroller).isEnabled = true
      RecyclerViewFastScroller.f(scroller).isEnabled = true
      // Float values keep the ratio below from truncating to zero in integer division.
      val offsetFloat = offset.toFloat()
      val rangeFloat = range.toFloat()

      // Example: range 1000, extent 200 and offset 400 give (200 * 400 / 1000 + 400) / 1000 =
      // 0.48, which is multiplied by (e - c).
      RecyclerViewFastScroller.g(scroller, (extent * offsetFloat / rangeFloat + offsetFloat) / rangeFloat * (RecyclerViewFastScroller.e(scroller) - RecyclerViewFastScroller.c(scroller)))
    } else {
      // The content fits: disable the views
      RecyclerViewFastScroller.i(RecyclerViewFastScroller.b(scroller), false)
      RecyclerViewFastScroller.f(scroller).isEnabled = false
      RecyclerViewFastScroller.b(scroller).isEnabled = false
    }
  }
}
