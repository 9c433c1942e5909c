/*
 * Supplies the sheet's navigation args from the view model's saved state as a plain function
 * value; the !! makes each call throw NullPointerException when no args were stored under that
 * key.
 */
package categoryfilters.continuations

import app.filter.navigation.CategoryFiltersNavigation
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel

internal class FilterArgsProvider(private val viewModel: CategoryFiltersViewModel) :
    () -> CategoryFiltersNavigation.CategoryFiltersArgs {

    override fun invoke(): CategoryFiltersNavigation.CategoryFiltersArgs {
        return viewModel.savedStateHandle.get<CategoryFiltersNavigation.CategoryFiltersArgs>(
            "LevelUpFilterConstants:ARGS_KEY",
        )!!
    }
}
