/*
 * Closed set of singleton order states; being sealed, a when over it can cover every case without
 * an else branch.
 */
package checkout6

sealed class OrderStatus {
    object Idle : OrderStatus()
    object Loading : OrderStatus()
    object Empty : OrderStatus()
    object Cancelled : OrderStatus()
    object Pending : OrderStatus()
    object Expired : OrderStatus()
    object Declined : OrderStatus()
    object Inactive : OrderStatus()
    object Blocked : OrderStatus()
    object Halted : OrderStatus()
}
