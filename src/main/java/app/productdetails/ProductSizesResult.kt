/*
 * Product size state: loading, empty, or success with a SizeState.
 */
package app.productdetails

sealed class ProductSizesResult {
    object Loading : ProductSizesResult()
    object Empty : ProductSizesResult()
    data class Success(val productSizes: SizeState) : ProductSizesResult()
}
