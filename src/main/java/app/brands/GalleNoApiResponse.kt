package app.brands

/**
 * following_count arrives alongside the categories list.
 */
data class GalleNoApiResponse(
    @xc.b_2("categories") var galleNo: List<CategoryApiResponse>,
    @xc.b_2("following_count") var followingCount: Int
)
