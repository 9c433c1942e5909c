/*
 * Reads the navigation arguments for the size filter from the view model's saved state each time
 * it is invoked.
 */
package app.pritato

import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel
import app.filter.navigation.PritaToNavigator

class FilterArgsProvider(private val viewModel: PritaToViewModel) : () -> PritaToNavigator.PritaToArgs {
    /**
     * The non-null assertion throws NullPointerException if nothing is stored under the args key.
     */
    override fun invoke(): PritaToNavigator.PritaToArgs =
        viewModel.savedStateHandle.get<PritaToNavigator.PritaToArgs>("LevelUpFilterConstants:ARGS_KEY")!!
}
