package app.brands

/**
 * All four fields are non-null, and the key profile_image pairs with imageUrl.
 */
data class BrandApiResponse(
    @xc.b_2("name") val name: String,
    @xc.b_2("slug") val slug: String,
    @xc.b_2("profile_image") val imageUrl: String,
    @xc.b_2("following") val following: Boolean
)
