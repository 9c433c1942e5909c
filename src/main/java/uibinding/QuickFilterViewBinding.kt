package uibinding

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

/**
 * The views of quick_filter_view that QuickFilterView looks up after inflating it into itself: the
 * pill rail, the results count and the sort-by label.
 */
class QuickFilterViewBinding(
    val recyclerView: RecyclerView,
    val resultsCount: MaterialTextView,
    val sortBy: MaterialTextView,
)
