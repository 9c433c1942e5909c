package wishlist5

import androidx.activity.l_2
import androidx.compose.ui.platform.a0_2
import app.util.AppHelpers
import app.wishlist5.FilteredResult
import app.wishlist5.PriceInfo
import app.wishlist5.WishlistItem
import app.wishlist5.WishlistQuery
import com.google.gson.internal.g_2
import wishlist2.WishlistRequest
import wishlist2.WishlistResult
import wishlist3.WishlistRepository

/**
 * Like the related-products use case, this copies every item field into a WishlistItem.
 */
class GetWishlistUseCaseDefault(
    private val repository: WishlistRepository,
    private val mapper: g_2,
) : GetWishlistUseCase {
    override suspend fun fetchWishlist(query: WishlistQuery): FilteredResult {
        // Page and pageSize pass through unchanged. Pages count from 1, as the empty check below
        // assumes.
        val result = repository.getWishlist(
            WishlistRequest(
                page = query.page,
                pageSize = query.pageSize,
                sort = query.view,
                filters = query.selectedFilters.map { filter -> g_2.f(filter) },
            )
        )
        return when (result) {
            // A repository Empty becomes Idle. The Empty state is kept for a first page with no
            // items.
            WishlistResult.Empty -> FilteredResult.Idle

            WishlistResult.Failed -> FilteredResult.Failed
            is WishlistResult.Success -> {
                // Only an empty first page becomes Empty, and it still carries the filter lists
                // from the response. An empty later page, such as page 3 past the last item, stays
                // Success with no products.
                if (result.items.isEmpty() && query.page == 1) {
                    FilteredResult.Empty(
                        filters = result.filters?.map(AppHelpers::toFilterDto),
                        pritaTo = result.pritaTo?.map(l_2::R),
                        quickFilters = result.quickFilters?.map(AppHelpers::toFilterDto),
                    )
                } else {
                    // Each filter list stays null when the response omits it. Otherwise it is
                    // mapped entry by entry, as in the Empty branch.
                    FilteredResult.Success(
                        productCount = result.productCount,
                        nextPage = result.nextPage,
                        products = result.items.map { item ->
                            WishlistItem(
                                productId = item.productId,
                                designerSlug = item.designerSlug,
                                designerName = item.designerName,
                                slug = item.slug,
                                title = item.title,
                                image = item.image,
                                formattedPrice = item.price,
                                price = PriceInfo(
                                    price = item.priceInfo.amount,
                                    currencyCode = item.priceInfo.currencyCode,
                                ),
                                hasOnSale = item.onSale,
                                formattedSalePrice = item.salePrice,
                                salePrice = PriceInfo(
                                    price = item.saleInfo.amount,
                                    currencyCode = item.saleInfo.currencyCode,
                                ),
                                saleDiscount = item.discount,
                                isPinned = item.isPinned,
                                inStock = item.inStock,
                                freeShipping = item.freeShipping,
                                category = item.category,
                                subcategory = item.subcategory,
                                // 0 means no label type
                                labelType = item.nudgeType.let { if (it != 0) a0_2.v(it) else 0 },
                            )
                        },
                        filters = result.filters?.map(AppHelpers::toFilterDto),
                        pritaTo = result.pritaTo?.map(l_2::R),
                        quickFilters = result.quickFilters?.map(AppHelpers::toFilterDto),
                    )
                }
            }
        }
    }
}
