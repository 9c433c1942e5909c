package app.productjson

import xc.b_2

/**
 * Holds one product card, nested under the "product_card" JSON key.
 */
data class RelatedProductJson(
    @b_2("product_card") val productCard: ProductCardJson
)
