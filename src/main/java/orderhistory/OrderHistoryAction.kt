package orderhistory

/**
 * What the user does on the order history screen: open an order's details, or pull to refresh.
 */
sealed class OrderHistoryAction {
    data class OpenOrderDetailsClick(val orderHash: String) : OrderHistoryAction()
    object Refresh : OrderHistoryAction()
}
