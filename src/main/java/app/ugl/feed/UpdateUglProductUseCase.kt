package app.ugl.feed

/**
 * onList selects the repository call: a product already on the list is removed, any other is
 * added. All ids pass through unchanged.
 */
interface UpdateUglProductUseCase {
    suspend fun updateProduct(
        domain: String,
        type: String,
        id: String,
        productId: String,
        productDomain: String,
        productType: String,
        onList: Boolean
    ): UpdateUglProductResult
}
