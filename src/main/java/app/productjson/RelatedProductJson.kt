/*
 * Wraps one ProductCardJson under the product_card JSON key.
 */
package app.productjson

import com.google.gson.annotations.SerializedName as b_2

data class RelatedProductJson(
    @b_2("product_card") val productCard: ProductCardJson
)
