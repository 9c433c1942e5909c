/*
 * Supplies the brand filter navigation arguments by reading them from the view model's saved state
 * under a fixed key; the non-null assertion throws if nothing is stored there.
 */
package app.filters.ui

import app.filter.navigation.BrandFiltersNavigation
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel

internal class BrandArgsProvider(private val viewModel: BrandFiltersViewModel) :
    () -> BrandFiltersNavigation.BrandFiltersArgs {
    override fun invoke(): BrandFiltersNavigation.BrandFiltersArgs {
        return viewModel.savedStateHandle.get("LevelUpFilterConstants:ARGS_KEY")!!
    }
}
