package rowbinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of view_category_v1_root_filters_item that CategoryV1RootFilterItem looks up after
 * inflating it into itself: the row container, the chevron and the label.
 */
class CategoryV1RootFiltersItemBinding(
    private val rootView: LinearLayout,
    val itemContainer: LinearLayout,
    val listItemChevron: AppCompatImageView,
    val categoryFilterLabelTextView: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
