/*
 * Screen state for order details: nothing, loading, or a loaded result.
 */
package app.order

internal sealed class OrderDetailsState {
    object Empty : OrderDetailsState()
    object Loading : OrderDetailsState()
    data class Success(val orderDetails: OrderDetailsResult) : OrderDetailsState()
}
