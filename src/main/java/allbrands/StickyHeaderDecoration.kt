/*
 * Each draw binds one reused header holder to the section of the first child that has an adapter
 * position, measures it at the list's full width with free height, lays it out at the origin, and
 * draws it over the children, shifted up by how far the next section's first item overlaps it.
 */
package allbrands

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView
import sectionlist.BaseSectionedListAdapter

/**
 * Draws the header of the section at the top of the list pinned over it; the next section's header
 * pushes it up as it arrives.
 */
class StickyHeaderDecoration(private val adapter: BaseSectionedListAdapter<*, *, RecyclerView.ViewHolder>) : RecyclerView.ItemDecoration() {
    /**
     * Built on the first draw and only rebound on later draws, so this decoration keeps one header
     * view.
     */
    private var header: RecyclerView.ViewHolder? = null

    /** Puts this decoration on [list] in place of one attached before. */
    fun attachTo(list: IndexFastScrollRecyclerView) {
        (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<StickyHeaderDecoration>()
            .forEach(list::removeItemDecoration)
        list.addItemDecoration(this)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = (0 until parent.childCount).map(parent::getChildAt)
            .firstOrNull { parent.getChildAdapterPosition(it) != RecyclerView.NO_POSITION } ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position >= adapter.itemCount) return
        // This cast means the decoration works only on an IndexFastScrollRecyclerView; any other
        // list throws ClassCastException.
        val holder = header ?: adapter.onCreateSectionViewHolder(parent as IndexFastScrollRecyclerView).also { header = it }
        adapter.onBindSectionViewHolder(holder, adapter.findHeaderPosition(position))
        val view = holder.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val next = (0 until parent.childCount).map(parent::getChildAt).firstOrNull { child ->
            val at = parent.getChildAdapterPosition(child)
            at > position && at < adapter.itemCount && adapter.findHeaderPosition(at) == at
        }
        // Example: a 48 px header and the next section starting at top 30 give -18, so the header
        // rises 18 px; a top of 60 gives 12, which is capped to 0.
        val offset = next?.top?.let { top -> (top - view.measuredHeight).coerceAtMost(0) } ?: 0
        canvas.save()
        canvas.translate(0f, offset.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
