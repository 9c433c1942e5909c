package app.brands

/**
 * The store matches categories by name and clears showMore when a merge brings nothing back.
 */
data class CategoryApiResponse(
    @xc.b_2("name") val name: String?,
    @xc.b_2("show_more") val showMore: Int?,
    @xc.b_2("brands") val brands: List<BrandApiResponse>
)
