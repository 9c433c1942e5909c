/*
 * View holder for one gallery page; apart from the view, it adds only a view-type constant of 0.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val viewType: Int = 0
    }
}
