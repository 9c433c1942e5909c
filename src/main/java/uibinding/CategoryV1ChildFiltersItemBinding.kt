package uibinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of view_category_v1_child_filters_item that CategoryV1ChildFilterItem looks up after
 * inflating it into itself: the label, and the row container that carries the selected state.
 */
class CategoryV1ChildFiltersItemBinding(
    private val rootView: LinearLayout,
    val categoryFilterLabelTextView: MaterialTextView,
    val itemContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
