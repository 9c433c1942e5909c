package app.categories2

import androidx.lifecycle.viewModelScope
import categoryfilter.onSubCategoryClicked
import com.dalterel.search.categories.view.CategoriesFilterFragment
import kotlinx.coroutines.launch
import app.filter2.SubCategory

/**
 * This can be passed wherever a (SubCategory) -> Unit callback is expected, and clicks go straight
 * to the view model.
 */
class SubcategoryClickListener(private val fragment: CategoriesFilterFragment) : (SubCategory) -> Unit {
    override fun invoke(subcategory: SubCategory) {
        // The handler suspends (it emits the open event), so it runs in the view model's scope.
        fragment.viewModel.run { viewModelScope.launch(dispatcher) { onSubCategoryClicked(subcategory) } }
    }
}
