/*
 * Closed set of three stateless states, so an exhaustive when needs no else.
 */
package app.product.details

sealed class ProductLoadState {
    object Idle    : ProductLoadState()
    object Loading : ProductLoadState()
    object Error   : ProductLoadState()
}
