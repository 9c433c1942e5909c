package addbrand.data

/**
 * The JSON key categories maps to a property named brands, which holds categories and not brands.
 */
internal data class BrandsApiResponse(
    @xc.b_2("categories") val brands: List<CategoryApiResponse>,
)
