package app.product.details

import app.productdetails.ProductDetailsApi
import app.productdetails.ProductsResult

public class MoreLikeThisProductsUseCaseDefault(
    public val productDetailsRepository: ProductDetailsApi,
) : MoreLikeThisProductsUseCase {
    /**
     * Makes one repository call per invocation. map keeps the related products in their original
     * order.
     */
    override suspend fun getMoreLikeThisProducts(productId: String): Result {
        val productsResult = productDetailsRepository.getRelatedProducts(productId = productId)
        return when (productsResult) {
            is ProductsResult.Success -> Result.Success(
                productsResult.products.map { related ->
                    RelatedProductItemResult(
                        designerSlug = related.designerSlug,
                        slug = related.slug,
                        image = related.image,
                        price = related.price,
                        salePrice = related.salePrice,
                        designerName = related.designerName,
                        productTitle = related.title,
                        productId = related.productId,
                        discount = related.discount,
                        pinned = related.isPinned ?: false,
                        freeShipping = related.freeShipping ?: false,
                        currencyCode = related.currencyCode,
                        category = related.category,
                        onSale = related.onSale ?: false,
                        topSellerBadge = related.isIcon ?: false,
                        nudgeType = when (related.nudgeType) {
                            // A missing nudge stays null. This is kept distinct from Nudge.None,
                            // which maps to NUDGE_NONE.
                            null -> null
                            Nudge.None -> NUDGE_NONE
                            Nudge.NewIn -> NUDGE_NEW_IN
                            Nudge.Popular -> NUDGE_POPULAR
                            Nudge.InStock -> NUDGE_IN_STOCK
                        },
                    )
                },
            )
        }
    }
}
