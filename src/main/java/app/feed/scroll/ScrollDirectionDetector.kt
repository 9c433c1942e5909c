/*
 * Reports scroll direction changes to the listener, once per change, by comparing the signs of
 * successive dy values.
 */
package app.feed.scroll

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionDetector(
    private val listener: ScrollDirectionListener
) : RecyclerView.OnScrollListener() {
    /**
     * Because this starts positive, an initial downward scroll is not reported.
     */
    private var lastDy: Int = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val hasScrollDirectionChanged = lastDy * dy <= 0
        lastDy = dy

        if (!hasScrollDirectionChanged) {
            return
        }

        if (dy > 0) {
            listener.onScrollDown()
        } else if (dy < 0) {
            listener.onScrollUp()
        }
    }
}
