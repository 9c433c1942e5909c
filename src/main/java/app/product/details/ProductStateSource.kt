package app.product.details

/**
 * Supplies the load state of the product details.
 */
interface ProductStateSource {
    /**
     * Suspends, so call it from a coroutine; returns one of the ProductLoadState objects.
     */
    suspend fun fetchLoadState(forceRefresh: Boolean): ProductLoadState
}
