/*
 * Loads one page of the wishlist and turns the repository's answer into a FilteredResult.
 * fetchWishlist first converts the query's selected filters into request form, sends page, page
 * size, view and filters in a single repository call, then branches on the result. A successful
 * first page with no items becomes an empty state that still carries the filters, size options and
 * quick filters, while any other success carries the mapped items alongside them. The toResult
 * extensions convert filter and size data back into result types, recursing through filter
 * children.
 */
package wishlist5

import app.filters2.AdvancedFilterResponse
import app.filters2.AdvancedFilterResponseResult
import app.filters2.AdvancedFilters
import app.filters2.LocalisedSizeResult
import app.filters2.PritaToResponse
import app.filters2.PritaToResult
import app.util.AppHelpers
import app.wishlist5.FilteredResult
import app.wishlist5.PriceInfoResult as PriceInfo
import app.wishlist5.WishlistItemResult as WishlistItem
import app.wishlist5.WishlistQuery
import wishlist2.WishlistRequest
import wishlist2.WishlistResult
import wishlist3.WishlistRepository

class GetWishlistUseCaseDefault(
    private val repository: WishlistRepository,
    private val mapper: AppHelpers,
) : GetWishlistUseCase {
    override suspend fun fetchWishlist(query: WishlistQuery): FilteredResult {
        // Selected filters are converted recursively, so nested children travel with their parent,
        // and the key sent is the filter type's queryKey, not the type itself.
        val result = repository.getWishlist(
            WishlistRequest(
                page = query.page,
                pageSize = query.pageSize,
                view = query.view,
                selectedFilters = query.selectedFilters.map { filter -> filter.toFilterResponse() },
            )
        )
        // Exhaustive over WishlistResult without an else branch, so a new result kind stops this
        // from compiling.
        return when (result) {
            WishlistResult.Empty -> FilteredResult.Idle

            WishlistResult.Loading -> FilteredResult.Failed
            is WishlistResult.Success -> {
                // Both conditions must hold: an empty later page, say page 3, falls through to
                // Success with an empty item list and whatever nextPage the repository returned.
                if (result.items.isEmpty() && query.page == 1) {
                    // Filter lists stay null when the repository sent none, so callers can tell an
                    // absent list from an empty one.
                    FilteredResult.Empty(
                        filters = result.filters?.map { it.toResult() },
                        pritaTo = result.pritaTo?.map { it.toResult() },
                        quickFilters = result.quickFilters?.map { it.toResult() },
                    )
                } else {
                    // Items are mapped exactly as in the related-products use case; for example, a
                    // nudge with ordinal 1 becomes nudgeType 2.
                    FilteredResult.Success(
                        productCount = result.productCount,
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
                        },
                        filters = result.filters?.map { it.toResult() },
                        pritaTo = result.pritaTo?.map { it.toResult() },
                        quickFilters = result.quickFilters?.map { it.toResult() },
                    )
                }
            }
        }
    }
}

/** A selected filter as the wishlist request sends it: its query key and value. */
private fun AdvancedFilters.toFilterResponse(): AdvancedFilterResponse =
    AdvancedFilterResponse(value, type.queryKey, label, children.map { it.toFilterResponse() }, available, active, preFilter)

/**
 * Rebuilds the filter tree recursively, keeping each filter's type as it is; recursion stops at
 * filters whose children list is empty.
 */
internal fun AdvancedFilterResponse.toResult(): AdvancedFilterResponseResult =
    AdvancedFilterResponseResult(value, type, label, children.map { it.toResult() }, available, active, preFilter)

/**
 * Copies each localised size's display size and tag; an empty size list yields an empty list.
 */
private fun PritaToResponse.toResult(): PritaToResult =
    PritaToResult(type, title, localisedSizes.map { LocalisedSizeResult(it.displaySize, it.tag) })
