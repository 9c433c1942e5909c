/*
 * Models three screen states, where only Success carries the loaded order details.
 */
package app.orderdetails

sealed class OrderDetailsState{
    data class Success(val orderDetails: OrderDetailsResponse): OrderDetailsState()
    object Error: OrderDetailsState()
    object Loading: OrderDetailsState()
}
