/*
 * Reads the screen type from the view model's saved state on each call. If the entry is missing,
 * it throws a NullPointerException.
 */
package allbrands2

import brandlist.BrandScreenType
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel

class ScreenTypeProvider(private val viewModel: AllBrandsViewModel) : () -> BrandScreenType {
    override fun invoke(): BrandScreenType =
        viewModel.savedStateHandle.get<BrandScreenType>("KEY_SCREEN_TYPE")!!
}
