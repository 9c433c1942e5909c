package app.wishlist

import androidx.annotation.StringRes
import com.dalterel.lystapp.R
import com.google.gson.annotations.SerializedName

/** The nudge a saved product shows: its banner text and the name analytics reports. */
enum class WishlistItemNudgeType(@StringRes val titleRes: Int, val nudgeTypeName: String) {
    @SerializedName("out_of_stock")
    OUT_OF_STOCK(R.string.wishlist_nudge_out_of_stock, "out_of_stock"),

    @SerializedName("low_stock")
    LOW_STOCK(R.string.wishlist_nudge_low_stock, "low_stock"),

    /**
     * The wire value "sale" maps to ON_SALE, not a same-named constant.
     */
    @SerializedName("sale")
    ON_SALE(R.string.wishlist_nudge_on_sale, "sale"),

    @SerializedName("trending")
    TRENDING(R.string.wishlist_nudge_trending, "trending")
}
