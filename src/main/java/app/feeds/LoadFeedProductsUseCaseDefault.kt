/*
 * Maps a feed fetched from FeedRepository into the search layer's SearchResult types. Each
 * loadProducts invocation makes one repository call, keeps no state, and converts each repository
 * variant field by field. Filters and quick filters go through the toResult extension imported as
 * toDto, while products, price info, sizes, brand and paging metadata are rebuilt inline. Each
 * pritaTo entry keeps its type and title, and its localised sizes become LocalisedSizeResult
 * values in the same order, each copying displaySize and tag.
 */
package app.feeds

import app.feed2.FeedRepository
import app.feed2.FeedRequestInfo
import app.advancedfilters.toResult as toDto
import app.search.BrandResult
import app.search.MetaResult
import app.search.PriceInfoResult
import app.search.ProductResult
import app.search.SalePriceInfoResult
import app.search.SearchResult
import app.filters2.LocalisedSizeResult
import app.filters2.PritaToResult
import app.shop.response.ProductListResult

class LoadFeedProductsUseCaseDefault(private val repository: FeedRepository) :
    LoadFeedProductsUseCase {

    /**
     * Suspends while the repository fetches; exceptions thrown by fetchFeed are not caught here
     * and reach the caller, unlike the result cases it returns.
     */
    override suspend fun loadProducts(feedRequestInfo: FeedRequestInfo): SearchResult {
        // The when has no else branch, so it compiles only while it covers every ProductListResult
        // case, and a new case must be mapped here. In Success, products keep their order
        // one-to-one, and meta copies the paging fields unchanged, nextPage included. Example:
        // three filters with one flagged preFilter give filters three converted entries and give
        // preFilters that one entry, still the repository's own object. The pritaTo mapping
        // appears twice, in Success and in Empty, and both copies must change together; Empty
        // passes its three lists positionally, so their order must match SearchResult.Empty's
        // parameters.
        return when (val result = repository.fetchFeed(feedRequestInfo)) {
            is ProductListResult.Success -> {
                // preFilters reuses result.filters, keeping only entries flagged preFilter, and is
                // null rather than an empty list when none are flagged. pritaTo stays null
                // when the repository gives null. Price amounts are passed straight through as
                // cents.
                SearchResult.Success(
                    title = result.title,
                    products = result.products.map { product ->
                        ProductResult(
                            id = product.id,
                            linkId = product.linkId,
                            designerSlug = product.designerSlug,
                            designerName = product.designerName,
                            slug = product.slug,
                            title = product.title,
                            image = product.image,
                            price = product.price,
                            priceInfoApi = PriceInfoResult(
                                amount = product.priceInfoApi.amount,
                                currencyCode = product.priceInfoApi.currencyCode
                            ),
                            onSale = product.onSale,
                            salePrice = product.salePrice,
                            salePriceInfoApi = SalePriceInfoResult(
                                amount = product.salePriceInfoApi.amount,
                                currencyCode = product.salePriceInfoApi.currencyCode
                            ),
                            discount = product.discount,
                            isPinned = product.isPinned,
                            inStock = product.inStock,
                            isIcon = product.isIcon,
                            freeShipping = product.freeShipping,
                            category = product.category,
                            subcategory = product.subcategory,
                            retailerSlug = product.retailerSlug,
                            widgetType = product.widgetType,
                            nudgeType = when (product.nudgeType) {
                                // The repository numbers the product badges (0: none, 1: out of
                                // stock, 2: low stock, 3: on sale, 4: trending); no badge gives
                                // no nudge.
                                1, 2 -> app.search.NudgeType.RESTOCK
                                // Only code 3 yields SALE, and codes 1 and 2 both yield RESTOCK,
                                // so which of the two a product had is not kept; any code outside
                                // 1 to 4 gives null, not NONE.
                                3 -> app.search.NudgeType.SALE
                                4 -> app.search.NudgeType.NONE
                                else -> null
                            }
                        )
                    },
                    filters = result.filters.map { it.toDto() },
                    pritaTo = result.pritaTo?.map { normalFilter ->
                        PritaToResult(
                            normalFilter.type,
                            normalFilter.title,
                            normalFilter.localisedSizes.map { LocalisedSizeResult(it.displaySize, it.tag) },
                        )
                    },
                    quickFilters = result.quickFilters.map { it.toDto() },
                    preFilters = result.filters.filter { it.preFilter }
                        .takeIf { it.isNotEmpty() },
                    brand = result.brand?.let { brand ->
                        BrandResult(
                            name = brand.name,
                            slug = brand.slug,
                            description = brand.description,
                            brandType = brand.brandType,
                            following = brand.following,
                            followersCount = brand.followersCount,
                            profileImage = brand.profileImage,
                            coverImage = brand.coverImage,
                            shareUrl = brand.shareUrl
                        )
                    },
                    meta = MetaResult(
                        pageSize = result.meta.pageSize,
                        currentPage = result.meta.currentPage,
                        nextPage = result.meta.nextPage,
                        total = result.meta.total
                    )
                )
            }

            ProductListResult.Failure -> SearchResult.Loading
            ProductListResult.Loading -> SearchResult.Idle
            is ProductListResult.Empty -> SearchResult.Empty(
                result.filters.map { it.toDto() },
                result.pritaTo?.map { normalFilter ->
                    PritaToResult(
                            normalFilter.type,
                            normalFilter.title,
                            normalFilter.localisedSizes.map { LocalisedSizeResult(it.displaySize, it.tag) },
                        )
                },
                result.quickFilters.map { it.toDto() }
            )
        }
    }
}
