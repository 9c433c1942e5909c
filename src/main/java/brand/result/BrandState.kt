/*
 * Three states without data, returned by the repository's follow update.
 */
package brand.result

sealed class BrandState {
  object Empty : BrandState()
  object Error : BrandState()
  object Loading : BrandState()
}
