/*
 * Supplies the sheet's navigation arguments on demand from the view model's saved state.
 */
package torlavia

import app.filter.navigation.TorlaViaNavigation.TorlaViaArgs
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaViewModel

internal class ArgsProvider(
    val model: TorlaViaViewModel
) : () -> TorlaViaArgs {
    /**
     * The !! throws if nothing is stored under this key.
     */
    override fun invoke(): TorlaViaArgs =
        model.savedStateHandle.get<TorlaViaArgs>("LevelUpFilterConstants:ARGS_KEY")!!
}
