/*
 * mapToItemsResult turns a list response into UglItemsResult.Success, keeping the item order, and
 * has no path to another case; toDetailResponse maps a feed page and hands each product's card to
 * the private toProduct, so the page's items keep the API's order.
 */
package app.ugl

/**
 * Turns the list API's JSON into the repository's response types. The feed mapping needs no
 * state, so it is reached through the companion.
 */
class UglMapper {

    /**
     * Each item's domainInfo becomes a new GetUglDomainInfoResponse with the same domain, type and
     * id; an empty items list still gives Success, with an empty list.
     */
    fun mapToItemsResult(response: GetUglResponseJson): UglItemsResult =
        UglItemsResult.Success(
            response.items.map { item ->
                GetUglItemResponse(
                    title = item.title,
                    domainInfo = GetUglDomainInfoResponse(
                        domain = item.domainInfo.domain,
                        type = item.domainInfo.type,
                        id = item.domainInfo.id
                    ),
                    containsMatchingProduct = item.containsMatchingProduct
                )
            }
        )

    companion object {
        /**
         * Lifts nextPage and productCount out of meta, and unwraps each item's product card.
         */
        fun toDetailResponse(response: UglFeedApiResponse): UglFeedDetailResponse =
            UglFeedDetailResponse(
                title = response.title,
                nextPage = response.meta.nextPage,
                productCount = response.meta.productCount,
                items = response.products.map { toProduct(it.productCard) }
            )

        // Copies the card's fields one to one, renaming productID to id and linkID to linkId; both
        // price objects are rebuilt from amount and currencyCode, and nullable salePrice and
        // subcategory pass through unchanged.
        private fun toProduct(card: ProductCardApiResponse): LegalInfo =
            LegalInfo(
                id = card.productID,
                linkId = card.linkID,
                designerSlug = card.designerSlug,
                designerName = card.designerName,
                slug = card.slug,
                title = card.title,
                image = card.image,
                price = card.price,
                priceInfo = PriceInfoResponse(card.priceInfo.amount, card.priceInfo.currencyCode),
                onSale = card.onSale,
                salePrice = card.salePrice,
                salePriceInfo = SalePriceInfoResponse(card.salePriceInfo.amount, card.salePriceInfo.currencyCode),
                discount = card.discount,
                isPinned = card.isPinned,
                inStock = card.inStock,
                isIcon = card.isIcon,
                freeShipping = card.freeShipping,
                category = card.category,
                subcategory = card.subcategory,
                retailerSlug = card.retailerSlug,
                widgetType = card.widgetType,
                nudgeType = card.nudgeType
            )
    }
}
