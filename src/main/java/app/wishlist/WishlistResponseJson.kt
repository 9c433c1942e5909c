package app.wishlist

import lantelio.PritaToCategoriesApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Cards here come unwrapped, unlike related products, and only pritaTo is declared nullable.
 */
data class WishlistResponseJson(
    @SerializedName("meta") val meta: WishlistMetaJson,
    @SerializedName("product_cards") val savedProducts: List<WishlistItemJson>,
    @SerializedName("filters") val filters: List<WishlistFiltersJson>,
    @SerializedName("quick_filters") val quickFilters: List<WishlistFiltersJson>,
    @SerializedName("size_filters") val pritaTo: PritaToCategoriesApiResponse?
)
