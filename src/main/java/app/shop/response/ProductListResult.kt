/*
 * Sealed states of a product list load, so a when over them can cover each case. Success holds the
 * products and the paging meta. Empty keeps the filters, quick filters, pritaTo and brand, but has
 * no products or meta. Failure and Loading hold no data.
 */
package app.shop.response

import app.filters2.AdvancedFilterResponse
import app.filters2.PritaToResponse

sealed class ProductListResult {
    data class Success(
        val title: String?,
        val products: List<ProductResponse>,
        val filters: List<AdvancedFilterResponse>,
        val pritaTo: List<PritaToResponse>?,
        val quickFilters: List<AdvancedFilterResponse>,
        val brand: BrandResponse?,
        val meta: MetaResponse
    ) : ProductListResult()

    data class Empty(
        val filters: List<AdvancedFilterResponse>,
        val pritaTo: List<PritaToResponse>?,
        val quickFilters: List<AdvancedFilterResponse>,
        val brand: BrandResponse?
    ) : ProductListResult()

    object Failure : ProductListResult()
    object Loading : ProductListResult()
}
