/*
 * Supplies the screen arguments stored in the view model's saved state; the non-null assertion
 * throws if nothing was stored under that key.
 */
package app.filters

import app.filter.navigation.PritaToV2Navigator
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel

internal class ArgsKeyProvider(
    private val viewModel: PritaToV2ViewModel,
) : () -> PritaToV2Navigator.PritaToV2Args {
    override fun invoke(): PritaToV2Navigator.PritaToV2Args {
        return viewModel.savedStateHandle.get<PritaToV2Navigator.PritaToV2Args>("LevelUpFilterConstants:ARGS_KEY")!!
    }
}
