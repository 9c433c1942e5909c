/*
 * Contract for loading every brand as catalog sections; Empty means the fetch succeeded but
 * returned no brands.
 */
package brand.usecase

import app.catalog.brands.CatalogSection

interface GetAllBrandsUseCase {
  suspend operator fun invoke(): GetAllBrandsResult

  sealed class GetAllBrandsResult {
    data class Success(val brands: List<CatalogSection>) : GetAllBrandsResult()
    object Unavailable : GetAllBrandsResult()
    object Error : GetAllBrandsResult()
    object Empty : GetAllBrandsResult()
  }
}
