/*
 * Loads the color filter view model's navigation args from its saved state handle, as a function
 * object that callers invoke.
 */
package torlavia

import app.filter.navigation.TorlaViaV1Navigation.TorlaViaArgs as TorlaViaV1Args
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel

class ColorV1FiltersArgsLoader(
    private val viewModel: ColorV1FiltersViewModel
) : () -> TorlaViaV1Args {

    override fun invoke(): TorlaViaV1Args {
        // Throws NullPointerException when nothing is stored under this key, so the args must be
        // saved before invoke runs.
        return viewModel.savedStateHandle.get<TorlaViaV1Args>("LevelUpFilterConstants:ARGS_KEY")!!
    }
}
