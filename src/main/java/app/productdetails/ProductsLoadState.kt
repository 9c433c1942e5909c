/*
 * Load status for products with idle, loading and empty, but no success state.
 */
package app.productdetails

sealed class ProductsLoadState {
    object Loading : ProductsLoadState()
    object Empty : ProductsLoadState()
    object Idle : ProductsLoadState()
}
