package app.brand

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls so that the center of the target view lines up with the center of the box.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Centre of box minus centre of view: box 0..1000 and view 100..300 give 500 - 200 = 300.
        // Halves round toward zero.
        return (boxStart + (boxEnd - boxStart)/2) - (viewStart + (viewEnd - viewStart)/2)
    }
}
