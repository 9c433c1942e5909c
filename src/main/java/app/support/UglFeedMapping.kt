package app.support

import app.ugl.UglFeedDetailResponse
import app.ugl.feed.PriceInfoResult
import app.ugl.feed.SalePriceInfoResult
import app.ugl.feed.UglFeedDetailResult
import app.ugl.feed.UglProductResult

/**
 * Maps a list feed page from the repository's response type to the use cases' result type, field
 * by field. The list keeps the order the API gave.
 */
fun UglFeedDetailResponse.mapPayload(): UglFeedDetailResult =
    UglFeedDetailResult(
        title = title,
        nextPage = nextPage,
        productCount = productCount,
        items = items.map { product ->
            UglProductResult(
                id = product.id,
                linkId = product.linkId,
                designerSlug = product.designerSlug,
                designerName = product.designerName,
                slug = product.slug,
                title = product.title,
                image = product.image,
                price = product.price,
                priceInfo = PriceInfoResult(product.priceInfo.amount, product.priceInfo.currencyCode),
                onSale = product.onSale,
                salePrice = product.salePrice,
                salePriceInfo = SalePriceInfoResult(product.salePriceInfo.amount, product.salePriceInfo.currencyCode),
                discount = product.discount,
                isPinned = product.isPinned,
                inStock = product.inStock,
                isIcon = product.isIcon,
                freeShipping = product.freeShipping,
                category = product.category,
                subcategory = product.subcategory,
                retailerSlug = product.retailerSlug,
                widgetType = product.widgetType,
                nudgeType = product.nudgeType
            )
        }
    )
