package app.brands

/**
 * Fields are mutable and non-null, and the key image pairs with imageUrl.
 */
data class ProfileSuggestionsApiResponse(
    @xc.b_2("slug") var slug: String,
    @xc.b_2("image") var imageUrl: String,
    @xc.b_2("name") var name: String,
    @xc.b_2("type") var type: String
)
