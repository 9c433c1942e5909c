/*
 * Loads related products for a product from the details API and maps each one into a
 * RelatedProductItemResult. Entries that are null are removed first, and nullable flags are turned
 * into false so that the result always has definite booleans.
 */
package app.product.details

import app.productdetails.ProductDetailsApi
import app.productdetails.ProductsResult

public class MoreLikeThisProductsUseCaseDefault(
    public val productDetailsRepository: ProductDetailsApi,
) : MoreLikeThisProductsUseCase {
    /**
     * Fetches afresh on each call and wraps the mapped list in Success.
     */
    override suspend fun getMoreLikeThisProducts(productId: String): MoreLikeThisProductsUseCase.Result {
        val productsResult = productDetailsRepository.getProducts(productId)
        return when (productsResult) {
            is ProductsResult.Success -> MoreLikeThisProductsUseCase.Result.Success(
                productsResult.products.filterNotNull().map { related ->
                    RelatedProductItemResult(
                        designerSlug = related.designerSlug,
                        slug = related.slug,
                        image = related.image,
                        price = related.price,
                        salePrice = related.salePrice,
                        designerName = related.designerName,
                        title = related.title,
                        productId = related.productId,
                        discount = related.discount,
                        isPinned = related.isPinned ?: false,
                        freeShipping = related.freeShipping ?: false,
                        currencyCode = related.currencyCode,
                        category = related.category,
                        onSale = related.onSale ?: false,
                        isIcon = related.isIcon ?: false,
                        // The API's stock badge code: 0 is none.
                        nudgeType = related.nudgeType,
                    )
                },
            )
        }
    }
}
