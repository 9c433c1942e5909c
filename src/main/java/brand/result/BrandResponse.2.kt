package brand.result

/**
 * Plain brand record with a follow flag; type is kept as a raw string.
 */
data class BrandResponse(
    val slug: String,
    val name: String,
    val type: String,
    val isFollowed: Boolean,
)
