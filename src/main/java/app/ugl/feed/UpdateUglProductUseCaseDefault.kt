package app.ugl.feed

import app.ugl.ProductUpdateResult
import app.ugl.UglApi

class UpdateUglProductUseCaseDefault(
    repository: UglApi
) : UpdateUglProductUseCase {

    private val repository: UglApi = repository

    override suspend fun updateProduct(
        userId: String,
        listId: String,
        productId: String,
        colourId: String,
        sizeId: String,
        variantId: String,
        byFilter: Boolean
    ): UpdateUglProductResult {
        // The inner when picks the repository call from byFilter; the outer one maps its
        // ProductUpdateResult, with no else branch.
        return when (
            when (byFilter) {
                // false uses searchProducts; true goes to searchProductsByFilter with the same
                // arguments in the same order.
                false ->
                    repository.searchProducts(userId, listId, productId, colourId, sizeId, variantId)
                else ->
                    repository.searchProductsByFilter(
                        userId,
                        listId,
                        productId,
                        colourId,
                        sizeId,
                        variantId
                    )
            }
        ) {
            ProductUpdateResult.Updated ->
                UpdateUglProductResult.UpdatedProduct
            ProductUpdateResult.NotUpdated ->
                UpdateUglProductResult.NotUpdatedProduct
        }
    }
}
