package app.wishlist

import com.google.gson.annotations.SerializedName

enum class WishlistItemNudgeType {
    @SerializedName("out_of_stock")
    OUT_OF_STOCK,

    @SerializedName("low_stock")
    LOW_STOCK,

    /**
     * The wire value "sale" maps to ON_SALE, not a same-named constant.
     */
    @SerializedName("sale")
    ON_SALE,

    @SerializedName("trending")
    TRENDING
}
