/*
 * Models a brand-list fetch as failure, loading, or success carrying the brands.
 */
package brand.result

sealed class BrandResult {
  object Failure : BrandResult()
  object Loading : BrandResult()
  data class Success(
    val brands: List<BrandResponse>
  ) : BrandResult()
}
