/*
 * Same result shape as the all-brands contract; Success holds each section header followed by its
 * brand items.
 */
package brand.usecase

import app.catalog.brands.CatalogSection

interface GetMyBrandsUseCase {
  suspend operator fun invoke(): GetMyBrandsResult

  sealed class GetMyBrandsResult {
    data class Success(val brands: List<CatalogSection>) : GetMyBrandsResult()
    object Unavailable : GetMyBrandsResult()
    object Error : GetMyBrandsResult()
    object Empty : GetMyBrandsResult()
  }
}
