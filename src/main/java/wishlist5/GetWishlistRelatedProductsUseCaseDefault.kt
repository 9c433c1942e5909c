/*
 * Fetches products related to one wishlist product from the repository and turns the repository's
 * answer into a PagedResult. The success branch carries the next page over and rebuilds each item
 * as a WishlistItem field by field, creating fresh PriceInfo values for both the regular and the
 * sale price and turning the optional nudge into an integer code. Empty and Loading repository
 * results map to fixed PagedResult states that carry no items.
 */
package wishlist5

import app.util.AppHelpers
import app.wishlist5.PagedResult
import app.wishlist5.PriceInfoResult as PriceInfo
import app.wishlist5.WishlistItemResult as WishlistItem
import wishlist2.WishlistResult
import wishlist3.WishlistRepository

class GetWishlistRelatedProductsUseCaseDefault(
    private val repository: WishlistRepository,
    private val mapper: AppHelpers,
) : GetWishlistRelatedProductsUseCase {
    /**
     * Makes one repository call per invocation; the when has no else branch, so it compiles only
     * while WishlistResult offers just Empty, Loading and Success.
     */
    override suspend fun fetchRelatedProducts(productId: Int): PagedResult {
        val result = repository.getWishlistRelatedProducts(productId)
        // For nudgeType, a nudge with ordinal 0 becomes 1 and ordinal 2 becomes 3, while a missing
        // nudge gives 0, so the first constant never collides with the absent case.
        return when (result) {
            WishlistResult.Empty -> PagedResult.Loading
            WishlistResult.Loading -> PagedResult.Failed
            is WishlistResult.Success -> PagedResult.Success(
                nextPage = result.nextPage,
                items = result.items.map { item ->
                    WishlistItem(
                        productId = item.productId,
                        designerSlug = item.designerSlug,
                        designerName = item.designerName,
                        slug = item.slug,
                        title = item.title,
                        image = item.image,
                        price = item.price,
                        priceInfo = PriceInfo(
                            amount = item.priceInfo.amount,
                            currencyCode = item.priceInfo.currencyCode,
                        ),
                        onSale = item.onSale,
                        salePrice = item.salePrice,
                        saleInfo = PriceInfo(
                            amount = item.saleInfo.amount,
                            currencyCode = item.saleInfo.currencyCode,
                        ),
                        discount = item.discount,
                        isPinned = item.isPinned,
                        inStock = item.inStock,
                        freeShipping = item.freeShipping,
                        category = item.category,
                        subcategory = item.subcategory,
                        // 0 means no label type; otherwise the nudge's ordinal plus one
                        nudgeType = item.nudgeType?.let { it.ordinal + 1 } ?: 0,
                    )
                }
            )
        }
    }
}
