/*
 * Suspends to load an order's details by id, returning a state or null.
 */
package app.orderdetails2

import app.orderdetails.OrderDetailsState

interface OrderDetailsRepository {
    suspend fun getOrderDetails(orderId: String): OrderDetailsState?
}
