/*
 * Draws a horizontal divider under visible rows whose adapter view type is 1, when the next
 * visible row is also type 1 or there is no next visible row. It walks the RecyclerView's children
 * from first to last and reads each row's type from the adapter passed in. The drawable's
 * intrinsic height sets how thick the divider is.
 */
package app.brands.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import brands.allbrands.AllBrandsAdapter

internal class BrandGroupDivider<VH : RecyclerView.ViewHolder>(
        context: Context,
        val dividerDrawable: Drawable,
        brandsAdapter: AllBrandsAdapter
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    /**
     * Cast unchecked to the generic view-holder type, since only getItemViewType is called on it.
     */
    private val adapter: RecyclerView.Adapter<VH> = brandsAdapter as RecyclerView.Adapter<VH>

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val left = 0
        val right = parent.width - parent.paddingRight

        var currentIndex = 0
        while (currentIndex < childCount) {
            val currViewItem = parent.getChildAt(currentIndex)
            val currViewItemAdapterPosition = parent.getChildAdapterPosition(currViewItem)

            // The index advances here, before any check, so each pass moves on to the next child.
            val nextIndex = currentIndex + 1; currentIndex = nextIndex
            val nextViewItem = if (nextIndex < childCount) parent.getChildAt(nextIndex) else null
            val nextViewItemAdapterPosition = nextViewItem?.let { parent.getChildAdapterPosition(it) }

            // stop at views that have no adapter position
            if (currViewItemAdapterPosition != -1 && (nextViewItemAdapterPosition == null || nextViewItemAdapterPosition != -1)) {
                val itemType = adapter.getItemViewType(currViewItemAdapterPosition)
                val nextItemType = nextViewItemAdapterPosition?.let { adapter.getItemViewType(it) }
                // Example: with visible types 1, 1, 2, only the first row gets a divider. A type-1
                // row that is the last visible child also gets one, because nextItemType is then
                // null.
                val isHeaderItem = itemType == 1
                // divider below an item of type 1 that is followed by another one or ends the list
                val divide = isHeaderItem &&
                        (nextItemType == 1 || nextItemType == null)
                if (divide) {
                    val viewLayoutParams = currViewItem.layoutParams as RecyclerView.LayoutParams
                    // The divider starts just below the child's bottom margin. It runs from the
                    // child's left padding to the parent's right padding edge.
                    val top = currViewItem.bottom + viewLayoutParams.bottomMargin
                    val bottom = top + dividerDrawable.intrinsicHeight
                    dividerDrawable.setBounds(currViewItem.paddingLeft + left, top, right, bottom)
                    dividerDrawable.draw(c)
                }
            } else {
                // Once either row in the pair has no position, no later rows get dividers in this
                // pass.
                break
            }
        }
    }
}
