/*
 * Supplies the sheet's navigation arguments as a function object by reading the view model's saved
 * state under a fixed key. Invoking it throws if nothing is stored there.
 */
package app.filters.categories

import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel
import app.filter.navigation.CategoryV1FiltersNavigation.CategoryV1FiltersArgs

class ArgsProvider(private val viewModel: CategoryV1FiltersViewModel) :
    () -> CategoryV1FiltersArgs {
    override fun invoke(): CategoryV1FiltersArgs =
        viewModel.savedStateHandle.get<CategoryV1FiltersArgs>("LevelUpFilterConstants:ARGS_KEY")!!
}
