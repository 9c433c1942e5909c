package app.ugl.feed

/**
 * byFilter selects which repository call the default implementation makes; all ids pass through
 * unchanged.
 */
interface UpdateUglProductUseCase {
    suspend fun updateProduct(
        userId: String,
        listId: String,
        productId: String,
        colourId: String,
        sizeId: String,
        variantId: String,
        byFilter: Boolean
    ): UpdateUglProductResult
}
