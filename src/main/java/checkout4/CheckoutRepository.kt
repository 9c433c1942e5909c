package checkout4

interface CheckoutRepository {
    suspend fun loadCheckout(cartUid: String): CheckoutPaymentResult
    /** Adds the item in this size to a new cart and starts its checkout. */
    suspend fun updateCartItem(cartItemId: String, productId: Int): CheckoutResult
}
