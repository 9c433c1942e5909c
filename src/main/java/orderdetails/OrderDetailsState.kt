package orderdetails

/** The order details screen: loading, and the order once it is known. */
data class OrderDetailsState(
    val isLoading: Boolean,
    val details: OrderDetailsUi?,
)
