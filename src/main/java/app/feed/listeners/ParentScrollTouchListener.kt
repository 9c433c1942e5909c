package app.feed.listeners

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * OnItemTouchListener that stops the parent view from intercepting touch events while the user drags inside the RecyclerView
 */
internal class ParentScrollTouchListener : RecyclerView.OnItemTouchListener {
    /**
     * Only ACTION_MOVE blocks parent interception, so a tap or DOWN alone leaves the parent free
     * to intercept.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Never consumes the event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
