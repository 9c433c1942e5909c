/*
 * Turns the repository's product details result for a slug into the screen-facing
 * ProductDetailsState. Loading and Empty map directly to state objects. Success is split into
 * optional sub-models: product info, designer info and carousel are each null when their inputs
 * are missing, while stock info is always built. The buy option list feeds both the stock counts
 * and the carousel's sale flag.
 */
package app.product.details

import app.productdetails.ProductDetailsApi
import app.productdetails.ProductDetailsResult

class GetProductDetailsUseCaseDefault(
    private val productDetailsRepository: ProductDetailsApi
) : GetProductDetailsUseCase {

    override suspend fun invoke(slug: String): ProductDetailsState {
        return when (val result = productDetailsRepository.getProductDetails(slug)) {
            ProductDetailsResult.Loading -> ProductDetailsState.Loading
            // An empty repository result is reported as NotFound, not as an empty Success.
            ProductDetailsResult.Empty -> ProductDetailsState.NotFound
            is ProductDetailsResult.Success -> {
                val productResponse = result.designerResponse
                // Product info needs both the product name and the designer response's name; if
                // either is null, productInfo is null.
                val productInfoResult = if (result.productName != null && productResponse?.name != null) {
                    ProductInfoResult(productResponse.name, result.productName, result.isPinned)
                } else {
                    null
                }

                // Designer info is built only when name, slug and type are all present.
                val designerInfo = if (
                    productResponse?.name != null &&
                    productResponse.slug != null &&
                    productResponse.type != null
                ) {
                    DesignerInfo(productResponse.name, productResponse.slug, productResponse.type)
                } else {
                    null
                }

                val buyOptions = result.buyOptionResponse
                // With no buy options both counts are 0 and isInStock is false; two in-stock and
                // one out-of-stock option give (2, 1, true).
                val inStockCount = buyOptions.count { it.inStock }
                val outOfStockCount = buyOptions.count { !it.inStock }
                val isInStock = buyOptions.any { it.inStock }

                val stockInfo = ProductStockInfo(inStockCount, outOfStockCount, isInStock)

                // The carousel is omitted for a product without images; its sale flag is true if
                // any buy option is on sale.
                val carouselInfo = if (result.images.isNotEmpty()) {
                    CarouselInfo(result.id, result.images, buyOptions.any { it.onSale })
                } else {
                    null
                }

                ProductDetailsState.Success(
                    id = result.id,
                    slug = result.slug,
                    description = result.description,
                    category = result.category,
                    subcategory = result.subcategory,
                    productInfo = productInfoResult,
                    designerInfo = designerInfo,
                    stockInfo = stockInfo,
                    carouselInfo = carouselInfo,
                    shareUrl = result.shareUrl,
                    userId = result.userId
                )
            }
        }
    }
}
