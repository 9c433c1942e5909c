/*
 * Both public methods build a WishlistResult.Success from the response's meta count and next page,
 * and pass each saved product through the shared item and price converters. They differ in where
 * each product sits and in how filters are handled. The main wishlist maps its filter and
 * quick-filter lists through the recursive filter converter. The related-products response carries
 * no filters.
 */
package wishlist.mapper

import app.filters2.AdvancedFilterResponse
import app.wishlist.PriceInfoJson
import app.wishlist.WishlistFiltersJson
import app.wishlist.WishlistItemJson
import app.wishlist.WishlistRelatedProductsResponseJson
import app.wishlist.WishlistResponseJson
import wishlist2.PriceInfoResponse
import wishlist2.WishlistItemResponse
import wishlist2.WishlistResult

/**
 * Turns the wishlist endpoints' JSON into the repository's results: the saved products with the
 * page details, and the filters the response offers. Missing text fields become empty strings and
 * missing flags false.
 */
class AddressMapper {
    fun toWishlist(json: WishlistResponseJson): WishlistResult =
        WishlistResult.Success(
            productCount = json.meta.count,
            nextPage = json.meta.nextPage,
            items = json.savedProducts.map(::toItem),
            filters = json.filters.map(::toFilter),
            quickFilters = json.quickFilters.map(::toFilter),
            pritaTo = null,
        )

    /**
     * Each saved product here is wrapped, so its fields are read from it.item. filters and
     * quickFilters are null, whereas toWishlist gives lists that may be empty.
     */
    fun toWishlistRelatedProducts(json: WishlistRelatedProductsResponseJson): WishlistResult =
        WishlistResult.Success(
            productCount = json.meta.count,
            nextPage = json.meta.nextPage,
            items = json.savedProducts.map { toItem(it.item) },
            filters = null,
            quickFilters = null,
            pritaTo = null,
        )

    /**
     * salePrice, subcategory and nudgeType pass through as they are, nulls included.
     */
    private fun toItem(item: WishlistItemJson) = WishlistItemResponse(
        productId = item.productId.orEmpty(),
        designerSlug = item.designerSlug.orEmpty(),
        designerName = item.designerName.orEmpty(),
        slug = item.slug.orEmpty(),
        title = item.title.orEmpty(),
        image = item.image.orEmpty(),
        price = item.price.orEmpty(),
        priceInfo = toPrice(item.priceInfo),
        onSale = item.onSale ?: false,
        salePrice = item.salePrice,
        saleInfo = toPrice(item.salePriceInfo),
        discount = item.discount.orEmpty(),
        isPinned = item.isPinned ?: false,
        inStock = item.inStock ?: false,
        freeShipping = item.freeShipping ?: false,
        category = item.category.orEmpty(),
        subcategory = item.subcategory,
        nudgeType = item.nudgeType,
    )

    /**
     * A missing price block still yields a PriceInfoResponse whose amount and currency are both
     * null, so an item's price object is never null.
     */
    private fun toPrice(price: PriceInfoJson?) = PriceInfoResponse(price?.amount, price?.currencyCode)

    /**
     * Recurses into children, so the result nests as deeply as the JSON does, and a filter with no
     * children gets an empty list.
     */
    private fun toFilter(filter: WishlistFiltersJson): AdvancedFilterResponse = AdvancedFilterResponse(
        filter.value, filter.type, filter.label, filter.children.map(::toFilter), filter.available, filter.active, filter.preFilter,
    )
}
