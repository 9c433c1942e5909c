package app.ugl.feed

import app.ugl.ProductUpdateResult
import app.ugl.UglApi

class UpdateUglProductUseCaseDefault(
    repository: UglApi
) : UpdateUglProductUseCase {

    private val repository: UglApi = repository

    override suspend fun updateProduct(
        domain: String,
        type: String,
        id: String,
        productId: String,
        productDomain: String,
        productType: String,
        onList: Boolean
    ): UpdateUglProductResult {
        // The inner when picks the repository call from onList; the outer one maps its
        // ProductUpdateResult, with no else branch.
        return when (
            when (onList) {
                // false (not on the list yet) adds the product; true removes it, with the same
                // arguments in the same order.
                false ->
                    repository.addProductToUgl(domain, type, id, productId, productDomain, productType)
                else ->
                    repository.removeProductFromUgl(
                        domain,
                        type,
                        id,
                        productId,
                        productDomain,
                        productType
                    )
            }
        ) {
            ProductUpdateResult.Success ->
                UpdateUglProductResult.UpdatedProduct
            ProductUpdateResult.Failure ->
                UpdateUglProductResult.NotUpdatedProduct
        }
    }
}
