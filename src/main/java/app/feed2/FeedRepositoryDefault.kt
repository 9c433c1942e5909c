/*
 * Turns each kind of feed request into an ordered query-parameter map and a FeedApi call, then
 * converts the returned feed into a ProductListResult. fetchFeed chooses the endpoint and
 * parameters for each request type. Designer, retailer and category requests go through
 * requestFeed to the slug-based browse endpoint, while the other types call their own FeedApi
 * methods directly. Every path ends in getFeedResponse, which runs the call, maps errors to a
 * result, adjusts the price filters and builds Empty or Success. The repository holds no state
 * besides feedApi, so calls do not depend on each other.
 */
package app.feed2

import app.device.toParam
import app.feed2.FeedRequestInfo.FeedTypeCategoriesRequestInfo
import app.feed2.FeedRequestInfo.FeedTypeDesignerRequestInfo
import app.feed2.FeedRequestInfo.FeedTypeDiscountRequestInfo
import app.feed2.FeedRequestInfo.FeedTypeNewInRequestInfo
import app.feed2.FeedRequestInfo.FeedTypeQueryRequestInfo
import app.feed2.FeedRequestInfo.FeedTypeRetailerRequestInfo
import app.feed2.FeedRequestInfo.FeedTypeSaleRequestInfo
import app.shop.response.MetaResponse
import app.shop.response.PriceInfoResponse
import app.shop.response.ProductListResult
import app.shop.response.ProductResponse
import app.shop.response.SalePriceInfoResponse
import app.shop.response.toBrandResponse
import app.shop.response.toFilterList
import app.support.putPageAndView
import app.support.putSelectedFilters
import com.google.gson.JsonSyntaxException
import java.io.IOException
import mapping.toSizeFilters
import retrofit2.Response

class FeedRepositoryDefault(
    internal val feedApi: FeedApi
) : FeedRepository {

    /**
     * The expression-bodied when has no else branch, so it compiles only while these seven
     * branches cover every subtype of FeedRequestInfo. Adding a subtype therefore requires a new
     * branch here.
     */
    override suspend fun fetchFeed(request: FeedRequestInfo) = when (request) {
        is FeedTypeDesignerRequestInfo -> {
            // A linked map keeps the order of insertion, so page and view are written first, then
            // the filters, then save_search.
            val params = linkedMapOf<String, Any>()
            putPageAndView(params, request.page, request.view)
            putSelectedFilters(request.allSelectedFilters, params)
            params["save_search"] = request.saveSearch
            requestFeed(
                feedType = "designer",
                feedSlug = request.designerSlug,
                params = params,
                page = request.page
            )
        }

        is FeedTypeRetailerRequestInfo -> {
            val params = linkedMapOf<String, Any>()
            putPageAndView(params, request.page, request.view)
            putSelectedFilters(request.allSelectedFilters, params)
            params["save_search"] = request.saveSearch
            requestFeed(
                feedType = "retailer",
                feedSlug = request.retailerSlug,
                params = params,
                page = request.page
            )
        }

        is FeedTypeCategoriesRequestInfo -> {
            // preCategory and preProductType are used without null checks, while preSubCategory,
            // preColor, preMaterial and preDesigner are checked with isNullOrEmpty.
            val preCategory = request.preCategory
            val preProductType = request.preProductType
            val preSubCategory = request.preSubCategory
            val preColor = request.preColor
            val preMaterial = request.preMaterial
            val preDesigner = request.preDesigner

            // Picks the URL slug by precedence: the category, then the subcategory, then the
            // product type. For example, empty preCategory with preSubCategory ["x"] gives "x". If
            // all three are empty, the slug is "".
            val categoryTitle = when {
                preCategory.isNotEmpty() ->
                    preCategory.first()

                !preSubCategory.isNullOrEmpty() ->
                    preSubCategory.first()

                preProductType.isNotEmpty() ->
                    preProductType.first()

                else -> ""
            }

            val params = linkedMapOf<String, Any>()
            putPageAndView(params, request.page, request.view)
            putSelectedFilters(request.allSelectedFilters, params)

            // Each pre_ filter is sent only when it has values, so empty lists never reach the
            // request.
            if (preCategory.isNotEmpty()) {
                params["pre_category"] = preCategory
            }
            if (!preSubCategory.isNullOrEmpty()) {
                params["pre_subcategory"] = preSubCategory
            }
            if (preProductType.isNotEmpty()) {
                params["pre_product_type"] = preProductType
            }
            if (!preColor.isNullOrEmpty()) {
                params["pre_color"] = preColor
            }
            if (!preMaterial.isNullOrEmpty()) {
                params["pre_material"] = preMaterial
            }
            if (!preDesigner.isNullOrEmpty()) {
                params["pre_designer_slug"] = preDesigner
            }

            requestFeed(
                feedType = "category",
                feedSlug = categoryTitle,
                params = params,
                page = request.page
            )
        }

        is FeedTypeQueryRequestInfo -> {
            // Unlike the other branches, page and view are put directly after the filters rather
            // than through putPageAndView.
            val params = linkedMapOf<String, Any>()
            putSelectedFilters(request.allSelectedFilters, params)
            params["search_query"] = request.searchQuery
            params["page"] = request.page
            params["view"] = request.view
            // The search text is passed as the title, so Success shows the query instead of the
            // title from the response body.
            getFeedResponse(page = request.page, title = request.searchQuery) {
                feedApi.getCommercialFeed(
                    feedType = "search_query",
                    params = params
                )
            }
        }

        is FeedTypeNewInRequestInfo -> {
            val params = linkedMapOf<String, Any>()
            putPageAndView(params, request.page, request.view)
            putSelectedFilters(request.allSelectedFilters, params)
            // Designer and retailer slugs are added only when present, but pre_sale is always
            // sent.
            request.designerSlug?.let { params["pre_designer_slug"] = it.toParam() }
            request.retailerSlug?.let { params["pre_retailer_slug"] = it.toParam() }
            params["pre_sale"] = request.onSale.toParam()

            getFeedResponse(page = request.page) {
                feedApi.getFeed(
                    feedType = "new_in",
                    params = params
                )
            }
        }

        is FeedTypeSaleRequestInfo -> {
            val params = linkedMapOf<String, Any>()
            putPageAndView(params, request.page, request.view)
            putSelectedFilters(request.allSelectedFilters, params)
            request.designerSlug?.let { params["pre_designer_slug"] = it.toParam() }
            request.retailerSlug?.let { params["pre_retailer_slug"] = it.toParam() }
            params["pre_sale"] = request.onSale.toParam()

            getFeedResponse(page = request.page) {
                feedApi.getFeed(
                    feedType = "sales",
                    params = params
                )
            }
        }

        is FeedTypeDiscountRequestInfo -> {
            val params = linkedMapOf<String, Any>()
            putPageAndView(params, request.page, request.view)
            putSelectedFilters(request.allSelectedFilters, params)

            getFeedResponse(page = request.page) {
                // The discount value travels as its own argument next to the feed type, not inside
                // params.
                feedApi.getDiscountFeed(
                    feedType = "discount_from",
                    discountValue = request.discountValue,
                    params = params
                )
            }
        }
    }

    /**
     * Runs block, converts its outcome into a ProductListResult and reshapes the response body for
     * the caller. page is used only to decide whether an empty product list means Empty. title,
     * when given, overrides the body's title.
     */
    private suspend fun getFeedResponse(
        page: Int,
        title: String? = null,
        block: suspend () -> Response<FeedApiResponse2>
    ): ProductListResult {
        val feedResponse = try {
            block.invoke()
        } catch (_: IOException) {
            return ProductListResult.Failure
        } catch (_: JsonSyntaxException) {
            return ProductListResult.Loading
        }

        // Any non-2xx HTTP status also yields Loading rather than Failure.
        if (!feedResponse.isSuccessful) {
            return ProductListResult.Loading
        }

        // This assumes a successful response always has a body. A null body throws
        // NullPointerException here.
        val feedResponseBody = feedResponse.body()!!

        // Separate min/max price filters are replaced by the active price range quick filter
        val filters = feedResponseBody.filters.toMutableList()
        // Only the first filter of each type is found and removed. For example, [a,
        // final_price_from, b] with an active price_range quick filter q becomes [a, b, q]. q also
        // stays in quickFilters.
        val priceFilterMin = filters.find { it.type == "final_price_from" }
        val priceFilterMax = filters.find { it.type == "final_price_to" }
        val priceRangeQuickFilter = feedResponseBody.quickFilters.find { it.isActive && it.type == "price_range" }
        if ((priceFilterMin != null || priceFilterMax != null) && priceRangeQuickFilter != null) {
            if (priceFilterMin != null) filters.remove(priceFilterMin)
            if (priceFilterMax != null) filters.remove(priceFilterMax)
            filters.add(priceRangeQuickFilter)
        }

        // pritaTo stays null when the response has none.
        val pritaTo = feedResponseBody.pritaTo?.toSizeFilters()
        val favoriteData = feedResponseBody.brand?.toBrandResponse()

        // Only the first page reports Empty. An empty later page falls through to Success with an
        // empty product list and the response's meta.
        if (feedResponseBody.products.isEmpty() && page == 1) {
            return ProductListResult.Empty(
                filters = filters.toFilterList(),
                pritaTo = pritaTo,
                quickFilters = feedResponseBody.quickFilters.toFilterList(),
                brand = favoriteData
            )
        }

        // Filters and quickFilters are converted the same way as in Empty, so both results carry
        // the same filter data for a given body.
        return ProductListResult.Success(
            title = title ?: feedResponseBody.title,
            products = feedResponseBody.products.map {
                // Each product is copied field by field. The two price-info objects are rebuilt as
                // shop response types rather than passed through.
                ProductResponse(
                    id = it.id,
                    linkId = it.linkId,
                    designerSlug = it.designerSlug,
                    designerName = it.designerName,
                    slug = it.slug,
                    title = it.title,
                    image = it.image,
                    price = it.price,
                    priceInfoApi = PriceInfoResponse(
                        amount = it.priceInfoApi.amount,
                        currencyCode = it.priceInfoApi.currencyCode
                    ),
                    onSale = it.onSale,
                    salePrice = it.salePrice,
                    salePriceInfoApi = SalePriceInfoResponse(
                        amount = it.salePriceInfoApi.amount,
                        currencyCode = it.salePriceInfoApi.currencyCode
                    ),
                    discount = it.discount,
                    isPinned = it.isPinned,
                    inStock = it.inStock,
                    isIcon = it.isIcon,
                    freeShipping = it.freeShipping,
                    category = it.category,
                    subcategory = it.subcategory,
                    retailerSlug = it.retailerSlug,
                    widgetType = it.widgetType,
                    nudgeType = when (it.nudgeType) {
                        // Maps the badge to a numeric code, with 0 for no badge. Because this when
                        // is exhaustive over the enum and null, adding a ProductBadge value causes
                        // a compile error here until it is given a code.
                        ProductBadge.OUT_OF_STOCK -> 1
                        ProductBadge.LOW_STOCK -> 2
                        ProductBadge.ON_SALE -> 3
                        ProductBadge.TRENDING -> 4
                        null -> 0
                    }
                )
            },
            filters = filters.toFilterList(),
            pritaTo = pritaTo,
            quickFilters = feedResponseBody.quickFilters.toFilterList(),
            brand = favoriteData,
            meta = MetaResponse(
                pageSize = feedResponseBody.meta.pageSize,
                currentPage = feedResponseBody.meta.currentPage,
                nextPage = feedResponseBody.meta.nextPage,
                total = feedResponseBody.meta.total
            )
        )
    }

    /**
     * Shared by the designer, retailer and category branches. The title is never overridden here,
     * so Success always uses the body's title.
     */
    private suspend fun requestFeed(
        feedType: String,
        feedSlug: String,
        params: LinkedHashMap<String, Any>,
        page: Int
    ): ProductListResult {
        return getFeedResponse(page = page) {
            feedApi.getBrowseBySlugFeed(
                feedType = feedType,
                slug = feedSlug,
                params = params
            )
        }
    }
}
