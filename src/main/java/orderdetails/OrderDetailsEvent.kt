package orderdetails

/** One-off effects of the order details screen. */
sealed class OrderDetailsEvent {
    data class ShowSnackbar(val message: String) : OrderDetailsEvent()
    data class OpenUrl(val url: String) : OrderDetailsEvent()
    data class ShowDialog(val title: String, val message: String, val buttonText: String) : OrderDetailsEvent()
}
