/*
 * Reads the sheet's navigation args from the view model's saved state each time it is invoked.
 */
package pritato

import app.filter.navigation.PritaToV1Navigator
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel

class ArgsProvider(private val model: PritaToV1ViewModel) : () -> PritaToV1Navigator.PritaToV1Args {

    override fun invoke(): PritaToV1Navigator.PritaToV1Args {
        // Throws if nothing is stored under this key.
        return model.savedStateHandle.get<PritaToV1Navigator.PritaToV1Args>("LevelUpFilterConstants:ARGS_KEY")!!
    }
}
