package app.orderdetails2

import app.orderdetails.OrderDetailsResponse
import app.orderdetails.OrderDetailsState

/**
 * Turns the body of a successful order-details response into the screen's Success state, which
 * carries the response as it is.
 */
class OrderDetailsStateMapper {
    fun map(response: OrderDetailsResponse): OrderDetailsState = OrderDetailsState.Success(response)
}
