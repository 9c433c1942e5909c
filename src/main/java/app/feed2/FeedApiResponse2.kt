package app.feed2

import lantelio.AdvancedFiltersApiResponse
import lantelio.PritaToCategoriesApiResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only brand is nullable; title, products, filters, pritaTo, quickFilters and meta must always
 * be present.
 */
data class FeedApiResponse2(
    @b_2("title") val title: String,
    @b_2("product_cards") val products: List<FeedProductsApiResponse>,
    @b_2("filters") val filters: List<AdvancedFiltersApiResponse>,
    @b_2("size_filters") val pritaTo: PritaToCategoriesApiResponse,
    @b_2("quick_filters") val quickFilters: List<AdvancedFiltersApiResponse>,
    @b_2("meta") val meta: MetaApiResponse,
    @b_2("brand") val brand: BrandApiResponse?
)
