package app.search.landing5

import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.search.landing.view.ValroToFragment

/**
 * Three one-column items of type 4 or 5 fill a single row.
 */
class ValroToSpanSizeLookup(private val fragment: ValroToFragment) :
    GridLayoutManager.SpanSizeLookup() {
    // View types 4 and 5 take one column; every other item spans all three
    override fun getSpanSize(position: Int): Int {
        // Looks up the view type at layout time, so spans follow the adapter's current list.
        return when (fragment.adapter.getItemViewType(position)) {
            4, 5 -> {
                1
            }
            else -> {
                3
            }
        }
    }
}
