package app.categories2

import com.dalterel.search.categories.view.CategoriesFilterFragment
import app.filter2.SubCategory

/**
 * This can be passed wherever a (SubCategory) -> Unit callback is expected, and clicks go straight
 * to the view model.
 */
class SubcategoryClickListener(private val fragment: CategoriesFilterFragment) : (SubCategory) -> Unit {
    override fun invoke(subcategory: SubCategory) {
        fragment.viewModel.onSubCategoryClicked(subcategory)
    }
}
