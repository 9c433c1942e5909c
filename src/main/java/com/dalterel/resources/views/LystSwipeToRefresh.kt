/*
 * A SwipeRefreshLayout that stops intercepting a gesture once its horizontal movement passes the
 * system touch slop, so sideways swipes reach the child views. ACTION_DOWN records the start X and
 * clears the drag flag. Each ACTION_MOVE measures the X distance from that start.
 */
package com.dalterel.resources.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class LystSwipeToRefresh(
    context: Context,
    attrs: AttributeSet,
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var initialTouchX = 0f

    private var isBeingDragged = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = MotionEvent.obtain(event).x
                isBeingDragged = false
                super.onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val diff = abs(event.x - initialTouchX)
                // The flag stays true until the next ACTION_DOWN, so the rest of the gesture goes
                // to the children even if the finger drifts back. With a slop of 8, a move 10px
                // sideways returns false from then on.
                if (isBeingDragged || diff > touchSlop) {
                    isBeingDragged = true
                    false
                } else {
                    super.onInterceptTouchEvent(event)
                }
            }
            else -> super.onInterceptTouchEvent(event)
        }
    }
}
