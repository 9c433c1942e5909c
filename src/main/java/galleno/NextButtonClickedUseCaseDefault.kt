/*
 * Saves the selected brands through the repository and reports completion.
 */
package galleno

import app.brands.BrandRepository
import app.brands.BrandSelectionResult
import app.brands.ui2.RecommendedBrandItem

class NextButtonClickedUseCaseDefault(val repository: BrandRepository): NextButtonClickedUseCase {
    override suspend fun invoke(selectedBrands: ArrayList<RecommendedBrandItem.Brand>): NextButtonResult {
        // The repository's idle outcome is the only case handled here, and it yields Done.
        return when(val result = repository.saveFollowedBrands(selectedBrands)) {
            is BrandSelectionResult.BrandSelectionIdle -> NextButtonResult.Done
        }
    }
}
