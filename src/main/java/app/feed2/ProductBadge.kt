/*
 * Product badge kinds, which Gson parses from lowercase snake_case wire values.
 */
package app.feed2

import com.google.gson.annotations.SerializedName as b_2

enum class ProductBadge {

    @b_2("out_of_stock")
    OUT_OF_STOCK,

    @b_2("low_stock")
    LOW_STOCK,

    @b_2("sale")
    ON_SALE,

    @b_2("trending")
    TRENDING

}
