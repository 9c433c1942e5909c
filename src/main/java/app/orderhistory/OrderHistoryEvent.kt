/*
 * One-off UI events emitted through mutableEvents: opening order details and snackbar errors.
 */
package app.orderhistory

sealed class OrderHistoryEvent {

    data class OpenOrderDetails(val orderHash: String): OrderHistoryEvent()

    data class ShowSnackBarError(val message: String): OrderHistoryEvent()
}
