package checkout4

interface CheckoutRepository {
    suspend fun loadCheckout(cartUid: String): CheckoutPaymentResult
    /**
     * This returns nothing, so the caller gets no value back from it.
     */
    suspend fun updateCartItem(cartItemId: String, productId: Int)
}
