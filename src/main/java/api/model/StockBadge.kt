/*
 * Stock and sale badges that Gson reads by their snake_case names, as used in
 * RelatedProduct.nudgeType.
 */
package api.model

import com.google.gson.annotations.SerializedName

enum class StockBadge {
    @SerializedName("out_of_stock") OUT_OF_STOCK,
    @SerializedName("low_stock") LOW_STOCK,
    @SerializedName("sale") ON_SALE,
    @SerializedName("trending") TRENDING
}
