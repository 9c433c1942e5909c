/*
 * Draws the drawable under each RecyclerView child but the last, spanning the parent width minus
 * that child's horizontal padding.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

class DividerDecoration(context: Context, private val drawable: Drawable) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // No divider is drawn below the last child.
        val childCount = parent.childCount - 1
        // With three children, dividers go under children 0 and 1; with no children the range 0
        // until -1 is empty.
        for (i in 0 until childCount) {
            val currentChild = parent.getChildAt(i)

            val marginLp = currentChild.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = currentChild.bottom + marginLp.bottomMargin
            val bottom = top + drawable.intrinsicHeight
            val left = 0 + currentChild.paddingLeft
            val right = parent.width - currentChild.paddingRight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(c)
        }
    }

}
